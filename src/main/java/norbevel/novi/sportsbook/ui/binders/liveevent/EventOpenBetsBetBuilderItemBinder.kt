/*
 * Supplies open bet-builder bet rows on the event screen. createViewHolder inflates
 * holder_event_user_bets_open_bet_builder_item and gives the holder both the binding and its root
 * view. bindViewHolder forwards each OpenBetsBetBuilderItemModel to the holder, and betInstanceId
 * identifies rows across updates.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class EventOpenBetsBetBuilderItemBinder : BaseItemViewBinder<OpenBetsBetBuilderItemModel, EventOpenBetsBetBuilderItemViewHolder>(OpenBetsBetBuilderItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderEventUserBetsOpenBetBuilderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives the binding and also binding.root as a separate argument.
        return EventOpenBetsBetBuilderItemViewHolder(binding, binding.root)
    }

    override fun bindViewHolder(model: OpenBetsBetBuilderItemModel, viewHolder: EventOpenBetsBetBuilderItemViewHolder) = viewHolder.bind(model)

    /**
     * A bet keeps its row while its betInstanceId stays the same. A change in status or other
     * fields is rebound in place when equals() differs.
     */
    override fun areItemsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel) = oldItem.betInstanceId == newItem.betInstanceId

    override fun areContentsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_event_user_bets_open_bet_builder_item
}
