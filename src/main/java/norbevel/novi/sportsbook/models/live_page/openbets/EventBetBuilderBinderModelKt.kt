package norbevel.novi.sportsbook.models.live_page.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * While the item is live its result is hidden by returning null; otherwise the stored result is
 * returned.
 */
private val OpenBetItemDetail.openBetBetResult: BetResult?
    get() {
        return if (currentIsLive == true) null else result
    }
