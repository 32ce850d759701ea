/*
 * Holds an optional odd range and a market tuner flag that selects the tuner drawable.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.OddRange

data class DailyCouponPreLiveFilterView(val oddRange: OddRange?,
                                        val isMarketTunerEnabled: Boolean) {
    /**
     * Declared in the body, so it is left out of equals and copy and is computed from the flag on
     * each construction.
     */
    val tunerImage = if (!isMarketTunerEnabled) R.drawable.market_tuner_dark_disabled
    else R.drawable.market_tuner_dark_enabled
}
