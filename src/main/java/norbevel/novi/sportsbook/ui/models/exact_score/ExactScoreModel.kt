/*
 * Holds one editable score state: team names, home and away values, which plus and minus controls
 * are enabled, the offered bet items and the chosen one. Fields are changed in place, and isLive
 * picks the colour and icon resources.
 */
package norbevel.novi.sportsbook.ui.models.exact_score

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class ExactScoreModel(
        val sysname: String? = null,
        var showExactScore: Boolean = false,
        val teamHome: String? = null,
        val teamAway: String? = null,
        var awayValue: Int? = null,
        var homeValue: Int? = null,
        var isHomeUpEnabled: Boolean = false,
        var isHomeDownEnabled: Boolean = false,
        var isAwayUpEnabled: Boolean = false,
        var isAwayDownEnabled: Boolean = false,
        val betItems: List<BetItem>?,
        var selectedBetItem: BetItem? = null,
        var isLive: Boolean = true
) {
    /**
     * These are set once at construction, so changing isLive later keeps the old ids, while copy()
     * recomputes them; live gives white and plain icons, otherwise black and _light ones.
     */
    val backgroundColor = if (isLive) R.color.white else R.color.black
    val minusDisabled = if (isLive) R.drawable.ic_minus_disabled else R.drawable.ic_minus_disabled_light
    val minusEnabled = if (isLive) R.drawable.ic_minus_enabled else R.drawable.ic_minus_enabled_light
    val plusDisabled = if (isLive) R.drawable.ic_plus_disabled else R.drawable.ic_plus_disabled_light
    val plusEnabled = if (isLive) R.drawable.ic_plus_enabled else R.drawable.ic_plus_enabled_light
}
