/*
 * Builds the bet slip totals row from the response's state totals, its settings and its bet
 * context modes, together with the bet-builder event id. The item list passed to invoke is
 * ignored, so the result depends only on the constructor arguments.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse

internal class BetSlipTotalsLambda(
    private val response: BetSlipResponse,
    private val bbEventId: String?
) :
    (ArrayList<Any>) -> BetSlipTotalsModel {
    override fun invoke(betSlipItems: ArrayList<Any>): BetSlipTotalsModel {
        // A missing cost or payout becomes 0.0. Tax, bonus, cost discount and bonus tax stay null
        // when absent.
        return BetSlipTotalsModel(
            totalPrice = response.state?.totals?.cost ?: 0.0,
            payout = response.state?.totals?.payout ?: 0.0,
            totalReturnsTax = response.state?.totals?.tax,
            bonus = response.state?.totals?.bonus,
            costDiscount = response.state?.totals?.costDiscount,
            bonusTax = response.state?.totals?.taxBonus,
            betSlipData = response,
            bbEventId = bbEventId,
            betContextModes = response.betContextModes,
            betBuilderMaxItems = response.settings?.betBuilderMaxItems
        )
    }
}
