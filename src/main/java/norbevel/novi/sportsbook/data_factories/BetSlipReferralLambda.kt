/*
 * Adds one referral row to the item list. When the referral carries a suggestion, the row shows
 * the requested and approved amounts. Otherwise it is a countdown clock whose expected and
 * remaining times come from the factory's conversion of the ticket duration and time left. The
 * given list is changed in place and returned.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionClockModel
import norbevel.novi.sportsbook.models.betslip.BetSlipSuggestionReferralModel
import novi.norbevel.library.sportsbook.internal.models.events.Referral

internal class BetSlipReferralLambda(
    private val data: Referral,
    private val factory: BetSlipDataFactory2
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(betSlipItems: ArrayList<Any>): ArrayList<Any> {
        // A null hasSuggestion counts as false, so it leads to the clock row.
        val suggestionReferral = data.hasSuggestion == true
        if (suggestionReferral) {
            betSlipItems.add(
                BetSlipSuggestionReferralModel(
                    requestedAmount = data.ticketReferral?.requestedAmount,
                    approvedAmount = data.ticketReferral?.approvedAmount
                )
            )
        } else {
            betSlipItems.add(
                BetSlipRejectionClockModel(
                    expectedTime = factory.calculateTimeInMillis(data.ticketReferral?.duration),
                    timeInMillis = factory.calculateTimeInMillis(data.ticketReferral?.timeLeft),
                    R.string.message_clock,
                )
            )
        }
        return betSlipItems
    }
}
