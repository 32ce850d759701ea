/*
 * Holds display data for an upcoming or live event row in a dropdown, turning badge ids and the
 * live flag into Android view visibility and badge image URLs.
 */
package norbevel.novi.sportsbook.models.related

import android.view.View
import novi.norbevel.library.sportsbook.SportsUtils

data class PreliveEventDropdownEventModel(
    val id: Int,
    val homeAwayNames: Pair<String, String>,
    val startTime: String,
    val isCurrentlyDisplayed: Boolean,
    val hasStream: Boolean,
    val homeBadge: Int?,
    val awayBadge: Int?,
    val courtSurfaceForTennis: Int?,
    val isFlashBetsVisible: Boolean,
    val isLive: Boolean,
) {
    // Badges are hidden when either side has badge id 0
    val badgeVisibility by lazy {
        when {
            homeBadge == 0 -> View.GONE
            awayBadge == 0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * A null badge id is passed on as -1; unlike the lazy visibilities, both URLs are built once
     * when the object is constructed.
     */
    val homeBadgeUrl = SportsUtils.getImageUrl(homeBadge ?: -1)

    val awayBadgeUrl = SportsUtils.getImageUrl(awayBadge ?: -1)

    val liveIndicatorVisibility by lazy {
        if (isLive) View.VISIBLE else View.GONE
    }
}
