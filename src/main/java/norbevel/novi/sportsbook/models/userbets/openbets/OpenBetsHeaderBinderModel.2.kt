package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * Formats the returns shown for an open bet; yields an empty string when no amount is available,
 * never null.
 */
internal fun OpenBetItem.getReturns() =
    if (settleStatus_2 == UserBetSettleStatus.CashedOutPartial) {
        currentBetReturns?.currencyFormatted() ?: ""
    } else {
        // Example: returns 50.0, stake 10.0, discount 2.0 gives 40.0 formatted.
        currentLiability?.totalReturns?.let {
            val betDiscount = betCostDiscount ?: 0.0
            // With a bet cost discount the stake is taken off the total returns
            val returns = if (betDiscount > 0 && it > 0) it - (betAmount ?: 0.0)
            else currentLiability?.totalReturns
            returns?.currencyFormatted() ?: ""
        } ?: ""
    }
