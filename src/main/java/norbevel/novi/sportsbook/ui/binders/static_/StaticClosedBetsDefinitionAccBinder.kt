/*
 * Binds a ClosedBetDefinitionAccumulatorBinderModel into a row inflated from
 * holder_user_bets_closed_accumulator_bet_definition, and
 * ClosedBetsDefinitionAccumulatorViewHolder fills it; ClosedBetsDefinitionAccumulatorBinder pairs
 * the same model, holder and layout and uses the same caption key.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class StaticClosedBetsDefinitionAccBinder : BaseItemViewBinder<ClosedBetDefinitionAccumulatorBinderModel, ClosedBetsDefinitionAccumulatorViewHolder>(ClosedBetDefinitionAccumulatorBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsClosedAccumulatorBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding is inflated without attaching it and is owned by the holder from then on.
        return ClosedBetsDefinitionAccumulatorViewHolder(binding)
    }

    override fun bindViewHolder(model: ClosedBetDefinitionAccumulatorBinderModel, viewHolder: ClosedBetsDefinitionAccumulatorViewHolder) = viewHolder.bind(model)

    /**
     * Identity needs both captions to match. If either competitorsCaption or betTypeCaption
     * changes, for example "Match result" becoming "Handicap", the old row is removed and a new
     * one inserted.
     */
    override fun areItemsTheSame(oldItem: ClosedBetDefinitionAccumulatorBinderModel, newItem: ClosedBetDefinitionAccumulatorBinderModel) = oldItem.competitorsCaption == newItem.competitorsCaption && oldItem.betTypeCaption == newItem.betTypeCaption

    /**
     * For rows whose captions both match, equals decides whether a rebind runs.
     */
    override fun areContentsTheSame(oldItem: ClosedBetDefinitionAccumulatorBinderModel, newItem: ClosedBetDefinitionAccumulatorBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_closed_accumulator_bet_definition
}
