/*
 * Binds a closed single-bet definition row: createViewHolder inflates the layout into a holder,
 * bindViewHolder hands each model to the holder's bind, and the two compare methods match old rows
 * to new ones.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel

class ClosedBetsDefinitionSingleBinder : BaseItemViewBinder<ClosedBetDefinitionSingleBinderModel, ClosedBetsDefinitionSingleViewHolder>(ClosedBetDefinitionSingleBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false, so parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        val binding = HolderUserBetsClosedSingleBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClosedBetsDefinitionSingleViewHolder(binding)
    }

    override fun bindViewHolder(model: ClosedBetDefinitionSingleBinderModel, viewHolder: ClosedBetsDefinitionSingleViewHolder) = viewHolder.bind(model)

    /**
     * A row's identity is both captions together. The same competitors caption with another bet
     * type caption makes a different item.
     */
    override fun areItemsTheSame(oldItem: ClosedBetDefinitionSingleBinderModel, newItem: ClosedBetDefinitionSingleBinderModel) = oldItem.competitorsCaption == newItem.competitorsCaption && oldItem.betTypeCaption == newItem.betTypeCaption

    /**
     * A kept row is rebound when the models differ under equals.
     */
    override fun areContentsTheSame(oldItem: ClosedBetDefinitionSingleBinderModel, newItem: ClosedBetDefinitionSingleBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_closed_single_bet_definition
}
