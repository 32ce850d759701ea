/*
 * Maps a match's market tag strings to a triple of a number, an optional drawable and a string
 * resource, and uses that triple to show or hide a ribbon. The two lambdas do the lookup, and
 * setMarketTag consumes their result and reports visibility to an optional callback.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.MarketTags
import norbevel.novi.sportsbook.ui.views.RibbonView
import norbevel.novi.sportsbook.utils.extensions.toggleView

class MatchMarketHelper {

    companion object {
        /**
         * Tags are checked in this order, so a list holding both ZERO_ODDS and ENHANCED_ODDS
         * yields the zero-odds triple; a null list or one with none of these tags gives null.
         */
        val matchMarket =
            { matchMarketTagsList: List<String?>? ->
                when {
                    matchMarketTagsList?.contains(MarketTags.ZERO_ODDS.value) == true -> Triple(8, null, R.string.ganiota_info_label)
                    matchMarketTagsList?.contains(MarketTags.SUPER_PRICE_BOOST.value) == true -> Triple(0, R.drawable.markets_super_enached, R.string.hint_super_enhanced_odd)
                    matchMarketTagsList?.contains(MarketTags.ENHANCED_ODDS.value) == true -> Triple(0, R.drawable.markets_enchached_odds, R.string.hint_enhanced_odd)
                    else -> null
                }
            }

        /**
         * Gives the same zero-odds triple as matchMarket but ignores boost tags, so a list with
         * only SUPER_PRICE_BOOST gives null.
         */
        val zeroOddsIfExists =
            { matchMarketTagsList: List<String?>? ->
                when {
                    matchMarketTagsList?.contains(MarketTags.ZERO_ODDS.value) == true -> Triple(8, null, R.string.ganiota_info_label)
                    else -> null
                }
            }


        fun setMarketTag(marketTags: Triple<Int, Int?, Int>?,
                         superOddsView: RibbonView,
                         visibilityCallback: ((Boolean) -> Unit)? = null) {
            // A null triple passes false to the callback and to toggleView, then returns before
            // any image is set.
            if (marketTags == null) {
                visibilityCallback?.invoke(false)
                superOddsView.toggleView(false)
                return
            } else {
                visibilityCallback?.invoke(true)
                superOddsView.toggleView(true)
            }

            superOddsView.setMarketTypeImage(marketTags)
        }
    }
}
