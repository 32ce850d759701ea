/*
 * Shows one notification toggle row: the switch state and text colours follow the model's
 * subscription flag, and tapping the switch reports the wanted new state upward instead of
 * changing the model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.annotation.SuppressLint
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptNotificationBinderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetSlipReceiptNotificationViewHolder (
    val binding: BetslipReceiptNotificationBinderBinding,
    private val turnOnOffNotification : (Pair<List<Int>,Boolean>) -> Unit
) :
    BaseItemViewHolder<BetSlipReceiptNotificationModel>(binding.root) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bind(data: BetSlipReceiptNotificationModel) {

        with(binding){
            notificationSwitch.isChecked = data.isSubscribedForNotification
            title.text = itemView.context.resources.getString(data.titleText)
            // Subscribed rows use topTextColor for title and subtitle; unsubscribed rows use the
            // grey hint colour for both.
            title.setTextColor(if (data.isSubscribedForNotification) {
                context.getColor(R.color.topTextColor)
            } else{
                context.getColor(R.color.colorGreyHint)
            } )
            subTitle.toggleView(data.showSubtitle)
            subTitle.setTextColor(if (data.isSubscribedForNotification) {
                context.getColor(R.color.topTextColor)
            } else{
                context.getColor(R.color.colorGreyHint)
            } )

            // The listener is replaced on each bind so it captures the current model; if
            // isSubscribedForNotification is true, a tap sends (ticketId, false), asking to turn
            // notifications off.
            notificationSwitch.setOnClickListener {
                turnOnOffNotification.invoke(Pair(data.ticketId,!data.isSubscribedForNotification))
            }
        }
    }
}
