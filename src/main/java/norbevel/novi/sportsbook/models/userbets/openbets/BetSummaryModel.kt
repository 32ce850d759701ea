/*
 * Wraps a list of summary items with two flags that are turned into layout values: a top margin
 * and a background colour resource.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R

class BetSummaryModel(@JvmField val betSummaryItems: List<BetSummaryItemModel> = ArrayList(),
                      @JvmField val shouldMarginTop : Boolean = false,@JvmField val isSuspend : Boolean = false) {
    /**
     * Resolved once at construction: true gives 1f, false gives 0f.
     */
    val marginTop = when (shouldMarginTop) {
        true -> 1f
        false -> 0f
    }

    /**
     * Suspended summaries use the translucent light grey; all others use the prelive colour.
     */
    val viewColor = when(isSuspend){
        true -> R.color.grey_light_slight_trans
        false -> R.color.prelive_top_game
    }
}
