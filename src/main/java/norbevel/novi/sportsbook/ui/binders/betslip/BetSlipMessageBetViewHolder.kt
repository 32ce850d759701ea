/*
 * Binds a bet slip message row: it sets the icon, the button caption and the message text, then
 * sets up the action button. In the full-screen bet slip the button is passed to
 * toggleView(false). Otherwise it takes the model's visibility and a click handler that forwards
 * errorAction to actionError.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.BetSlipErrorActions
import norbevel.novi.sportsbook.databinding.MessageViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetSlipMessageBetViewHolder(
    val binding: MessageViewBetslipBinding,
    private val actionError: (action: BetSlipErrorActions) -> Unit
) : BaseItemViewHolder<BetSlipModelMessage>(binding.root) {

    override fun bind(data: BetSlipModelMessage) {
        binding.imgMessage.setImageResource(data.image ?: 0)
        binding.actionButton.text =
            if (data.actionTextBtn != null) context.getString(data.actionTextBtn) else ""
        // If betSlipLocalMessage is null, either branch's return ends bind early, so the button
        // code below is skipped for this item. Without formatting, a non-null messageValue is
        // shown as is and the resource string is only the fallback.
        if (data.shouldFormat) {
            binding.textMessage.text =
                context.getString(data.betSlipLocalMessage ?: return, data.messageValue)
        } else {
            binding.textMessage.text = data.messageValue
                ?: context.getString(data.betSlipLocalMessage ?: return)
        }
        if (data.isFullScreenBetSlip) {
            binding.actionButton.toggleView(false)
        } else {
            binding.actionButton.visibility = data.actionButtonVisibility
            binding.actionButton.setOnClickListener {
                // The click is a no-op when the model carries no errorAction.
                data.errorAction?.let(actionError)
            }
        }
    }

}
