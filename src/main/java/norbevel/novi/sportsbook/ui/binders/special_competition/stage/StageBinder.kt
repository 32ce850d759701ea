/*
 * Adapter binder for a competition stage row. It holds five callbacks and a hint conformer, passes
 * all of them unchanged to each StageViewHolder it inflates, and forwards binding straight to the
 * holder. Any two stage models count as the same item, and the row is rebound only when equals
 * reports a difference.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.databinding.CompetitionStageHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
import norbevel.novi.sportsbook.R

class StageBinder(
    private val onTeamClicked: (Int) -> Unit,
    private val onEventClick: (StageBinderModel) -> Unit,
    private val onShowMoreLessClick: (Boolean) -> Unit,
    private val onStatisticsToggle: () -> Unit,
    private val onFormMatchesClicked: (Int) -> Unit,
    val hintConformer: HintConformer
) : BaseItemViewBinder<StageBinderModel, StageViewHolder>(StageBinderModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StageViewHolder(
            CompetitionStageHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onTeamClicked, onEventClick, onShowMoreLessClick, onStatisticsToggle, onFormMatchesClicked,
            hintConformer
        )
    }

    override fun bindViewHolder(
        model: StageBinderModel,
        viewHolder: StageViewHolder
    ) = viewHolder.bind(model)

    /**
     * Because identity is the class alone, a new stage model replaces the previous one in place
     * rather than appearing as a separate item.
     */
    override fun areItemsTheSame(
        oldItem: StageBinderModel,
        newItem: StageBinderModel
    ) = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: StageBinderModel,
        newItem: StageBinderModel
    ) = oldItem == newItem

    override fun getItemType() = R.layout.competition_stage_holder
}
