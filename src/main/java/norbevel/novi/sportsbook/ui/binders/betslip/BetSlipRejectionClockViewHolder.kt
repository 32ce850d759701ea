/*
 * Drives the referral countdown clock from the model: the duration and message text are set first,
 * then start is called with the model's expectedTime.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReferralClockHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionClockModel

class BetSlipRejectionClockViewHolder(
    val binding: BetslipReferralClockHolderBinding
) : BaseItemViewHolder<BetSlipRejectionClockModel>(binding.root) {


    override fun bind(data: BetSlipRejectionClockModel) {
        binding.apply {
            betReferralClock.setCountDownTime(data.timeInMillis)
            // data.message is a string resource id resolved here.
            betReferralClock.setMessage(context.getString(data.message))
            betReferralClock.start(data.expectedTime)
        }
    }
}
