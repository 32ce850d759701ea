/*
 * Registers CompetitionStageResultBinderModel rows with the binder-based adapter. For each row it
 * inflates the result layout into a StageResultViewHolder and passes along the team and form click
 * callbacks and the hint conformer. Binding is delegated entirely to the holder's bind. Diffing
 * treats every pair of models of this type as the same item. Whether a row changed is therefore
 * decided only by the model's equals.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CompetitionStageResultHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.CompetitionStageResultBinderModel

class StageResultBinder(
    private val onTeamClicked: (Int?) -> Unit,
    private val onFormMatchesClicked: (Int?) -> Unit,
    val hintConformer: HintConformer
) :
    BaseItemViewBinder<CompetitionStageResultBinderModel, StageResultViewHolder>(
        CompetitionStageResultBinderModel::class.java
    ) {

    /**
     * The layout is inflated with attachToParent false because RecyclerView attaches the holder's
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StageResultViewHolder(
            CompetitionStageResultHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onTeamClicked, onFormMatchesClicked,
            hintConformer
        )

    override fun bindViewHolder(
        model: CompetitionStageResultBinderModel,
        viewHolder: StageResultViewHolder
    ) = with(viewHolder) {
        bind(model)
    }

    override fun areItemsTheSame(
        oldItem: CompetitionStageResultBinderModel,
        newItem: CompetitionStageResultBinderModel
    ): Boolean {
        // This compares only the runtime class, so any old and new model of this type count as the
        // same item. For example, two different teams' rows match here and are then told apart
        // only by areContentsTheSame.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(
        oldItem: CompetitionStageResultBinderModel,
        newItem: CompetitionStageResultBinderModel
    ): Boolean {
        // Uses the model's equals, so a row is treated as changed only when equals reports a
        // difference.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as the adapter view type.
        return R.layout.competition_stage_result_holder
    }

}
