/*
 * Registers BetSlipModelMessage items with the adapter: it inflates message_view_betslip and wraps
 * it in a BetSlipMessageBetViewHolder that shares this binder's actionError callback. It then
 * hands each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.BetSlipErrorActions
import norbevel.novi.sportsbook.databinding.MessageViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage

class BetSlipMessagesBinder(
    private val actionError: (action: BetSlipErrorActions) -> Unit
) : BaseItemViewBinder<BetSlipModelMessage, BetSlipMessageBetViewHolder>(
    BetSlipModelMessage::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed for layout params with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        val binding = MessageViewBetslipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipMessageBetViewHolder(binding, actionError)
    }

    override fun bindViewHolder(model: BetSlipModelMessage, viewHolder: BetSlipMessageBetViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BetSlipModelMessage, newItem: BetSlipModelMessage): Boolean {
        // Identity is the runtime class alone, so any two messages of the same class count as the
        // same item. Text changes then show up as content changes, not as remove plus insert.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: BetSlipModelMessage, newItem: BetSlipModelMessage): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id doubles as the view type.
     */
    override fun getItemType(): Int = R.layout.message_view_betslip
}
