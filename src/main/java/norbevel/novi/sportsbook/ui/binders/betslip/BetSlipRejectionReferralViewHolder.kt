/*
 * Shows one handling option with a title, a description and a button, and reports the full option
 * model when the button is tapped.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipRejectionItemReferalBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipHandlingOptions

class BetSlipRejectionReferralViewHolder(
    val binding: BetslipRejectionItemReferalBinding,
    private val selectedOption: (BetSlipHandlingOptions) -> Unit

) : BaseItemViewHolder<BetSlipHandlingOptions>(binding.root) {

    override fun bind(data: BetSlipHandlingOptions) {
        with(binding) {
            // title and description are resource ids resolved through getText.
            betSlipRejectionTitle.text = context.getText(data.title)
            betSlipRejectionSubTitle.text = context.getText(data.description)
            betSlipRejectionButton.text = data.button.let {
                // A null second resource id leaves price empty, so the button shows first followed
                // by a trailing space.
                val price = it.second?.let { resId -> context.getText(resId) } ?: ""
                "${it.first} $price"  }
            betSlipRejectionButton.setOnClickListener {
                selectedOption.invoke(data)
            }
        }
    }
}
