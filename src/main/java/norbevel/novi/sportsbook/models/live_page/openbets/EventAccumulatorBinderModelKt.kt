package norbevel.novi.sportsbook.models.live_page.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * A settled result is shown only when the item is not live; a null currentIsLive counts as not
 * live, so result is returned.
 */
private val OpenBetItemDetail.openBetBetResult: BetResult?
    get() {
        return if (currentIsLive == true) null else result
    }
