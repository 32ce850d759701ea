/*
 * Yields null while currentIsLive is true; otherwise, including when it is null or false, returns
 * getResult().
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal val OpenBetItemDetail.openBetBetResult: BetResult?
    get() {
        return if (currentIsLive == true) null else getResult()
    }
