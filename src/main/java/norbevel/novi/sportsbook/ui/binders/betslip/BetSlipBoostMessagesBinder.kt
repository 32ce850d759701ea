/*
 * Binds BetSlipBoostMessage to the message_extra_view_betslip layout through
 * BetSlipBoostMessageBetViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.MessageExtraViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage

/**
 * The bet slip shows one boost message; new values rebind it.
 */
class BetSlipBoostMessagesBinder : BaseItemViewBinder<BetSlipBoostMessage, BetSlipBoostMessageBetViewHolder>(BetSlipBoostMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the generated MessageExtraViewBetslipBinding, inflated with parent for layout
        // params and attachToRoot false so the list attaches the row.
        val binding = MessageExtraViewBetslipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipBoostMessageBetViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipBoostMessage, viewHolder: BetSlipBoostMessageBetViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so any old boost message is matched with any new one; with more than one
     * message in a list they would not be told apart.
     */
    override fun areItemsTheSame(oldItem: BetSlipBoostMessage, newItem: BetSlipBoostMessage) = true

    /**
     * The model's equals decides whether the matched message is redrawn.
     */
    override fun areContentsTheSame(oldItem: BetSlipBoostMessage, newItem: BetSlipBoostMessage) = oldItem == newItem

    override fun getItemType() = R.layout.message_extra_view_betslip
}
