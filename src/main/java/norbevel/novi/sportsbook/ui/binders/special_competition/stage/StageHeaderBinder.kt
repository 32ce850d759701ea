/*
 * Adapter binder for the stage header row. It inflates the header layout and gives each
 * StageHeaderViewHolder the statistics-toggle callback, then forwards binding to that holder
 * unchanged. Items match on class alone and are rebound only when equals differs, so the header is
 * updated in place.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CompetitionStageHeaderHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageHeaderBinderModel

class StageHeaderBinder(
    private val statisticsToggle: () -> Unit
) : BaseItemViewBinder<StageHeaderBinderModel, StageHeaderViewHolder>(
    StageHeaderBinderModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StageHeaderViewHolder(
            CompetitionStageHeaderHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), statisticsToggle
        )
    }

    override fun bindViewHolder(
        model: StageHeaderBinderModel,
        viewHolder: StageHeaderViewHolder
    ) = viewHolder.bind(model)

    override fun areItemsTheSame(
        oldItem: StageHeaderBinderModel,
        newItem: StageHeaderBinderModel
    ) = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: StageHeaderBinderModel,
        newItem: StageHeaderBinderModel
    ) = oldItem == newItem

    /**
     * The layout id also serves as this binder's view type.
     */
    override fun getItemType() = R.layout.competition_stage_header_holder
}
