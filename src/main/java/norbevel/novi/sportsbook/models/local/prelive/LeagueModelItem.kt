/*
 * Holds the display settings for a pre-live league header row, either passed in directly or filled
 * from a CompetitionMarketViewModel. The drawable, rotation, visibility and colour properties
 * below are worked out once, from the constructor vals, when the object is built.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.graphics.Typeface
import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

data class LeagueModelItem(
    var label: String? = null,
    var backgroundColor: Int? = null,
    var background: Int? = null,
    var spacer: Int? = 8,
    var typeface: Int? = null,
    var timeSpan: String? = null,
    var textColor: Int? = null,
    val isCollapsed: Boolean = false,
    val shouldHaveClose: Boolean = false,
    var regionImageUrl: String? = null,
    val marketId: Int? = null,
    val isSpecialLeague: Boolean = false,
    val parentGroupId: Int? = null,
    val marketTagItems: List<MarketTagItem>? = null,
) {
    /**
     * When marketTagItems is null, matchMarket receives null instead of a list of tags.
     */
    val marketTags = MatchMarketHelper.matchMarket(marketTagItems?.map { it.tag })

    val collapseButtonVisibility = if (shouldHaveClose) View.VISIBLE else View.GONE

    /**
     * Collapsed rows get the fully rounded drawable and expanded rows the top-rounded one, and
     * special leagues use the _trans variant of each.
     */
    val backgroundSelected = when {
        isCollapsed -> when (isSpecialLeague) {
            false -> R.drawable.league_with_full_rounded
            true -> R.drawable.league_with_full_rounded_trans
        }
        else -> when (isSpecialLeague) {
            false -> R.drawable.prelive_league_rounded_top
            true -> R.drawable.prelive_league_rounded_top_trans
        }
    }

    /**
     * The two states differ by 180 degrees, so toggling isCollapsed turns the view half a turn.
     */
    val rotation = when (isCollapsed) {
        true -> 360f
        else -> 180f
    }

    val rootBackgroundColor = when (isSpecialLeague) {
        false -> R.color.colorWhite
        true -> R.color.transparent
    }

    /**
     * this() runs first with default vals, so these rows always get the top-rounded background,
     * 180f rotation, GONE and white.
     */
    constructor(
        data: CompetitionMarketViewModel,
        caption: String,
        index: Int
    ) : this() {
        label = caption
        if (data.timeSpan.isNotEmpty()) {
            timeSpan = data.timeSpan
            background = R.drawable.prelive_league_rounded_top
            // Only the first row keeps the 8 spacer; for example, index 3 gives 0.
            spacer = when (index) {
                0 -> 8
                else -> 0
            }
            typeface = Typeface.BOLD
            textColor = R.color.colorBlack
        } else {
            // With an empty timeSpan, timeSpan stays null and no typeface or background drawable
            // is set.
            spacer = 8
            backgroundColor = R.color.colorWhite
            textColor = R.color.listLeaguePreLiveTextColor
        }
    }
}
