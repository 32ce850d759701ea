/*
 * Renders a referral suggestion row and reports the user's choice. bind writes one subtitle from
 * two localized strings and the requested and approved amounts. It wires the reject and approve
 * buttons to the shared callback with false and true.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.SpannableStringBuilder

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReferralSuggestionHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipSuggestionReferralModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

class BetSlipSuggestionReferralViewHolder(
    val binding: BetslipReferralSuggestionHolderBinding,
    private val suggestionOption: (approve: Boolean) -> Unit,
) : BaseItemViewHolder<BetSlipSuggestionReferralModel>(binding.root) {

    override fun bind(data: BetSlipSuggestionReferralModel) {
        // The result reads "<not accepted> <requested>,<suggests> <approved>", with no space after
        // the comma unless the second string supplies one.
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.trader_not_accepted))
        builder.append(" ")
        // A null amount adds nothing, so the sentence still builds when either amount is missing.
        builder.append(data.requestedAmount?.currencyFormatted().orEmpty())
        builder.append(",")
        builder.append(context.getString(R.string.trader_not_accepted_suggests))
        builder.append(" ")
        builder.append(data.approvedAmount?.currencyFormatted().orEmpty())
        // toString drops any spans, so the view gets plain text.
        binding.betSlipRejectionSubTitle.text = builder.toString()
        // Listeners are set again on each bind, replacing those from any earlier item this
        // recycled holder showed.
        binding.betSlipRejectionRejectButton.setOnClickListener {
            suggestionOption(false)
        }
        binding.betSlipRejectionApproveButton.setOnClickListener {
            suggestionOption(true)
        }
    }
}
