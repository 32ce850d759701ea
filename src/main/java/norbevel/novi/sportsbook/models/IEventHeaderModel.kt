/*
 * Contract for an event header's display data, with every field nullable. badgeVisibility returns
 * INVISIBLE, not GONE, when either badge URL is null or empty, so a header with a home badge but
 * an empty away badge keeps the badge space but shows nothing.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import kotlin.Pair

interface IEventHeaderModel {
    val homeAwayNames: Pair<String, String>?
    val league: String?
    val homeBadgeUrl: String?
    val awayBadgeUrl: String?
    val regionImageUrl: String?
    val tooltipText: List<String>?
    val hasNotificationList: Boolean?

    /**
     * Notification image visibility based on [hasNotificationList]
     */
    val notificationImageVisibility: Int
        get() = if (hasNotificationList == true) View.VISIBLE else View.GONE

    /**
     * Returns visibility based on badge url values
     */
    val badgeVisibility: Int
        get() = if ((homeBadgeUrl.isNullOrEmpty() || awayBadgeUrl.isNullOrEmpty())) View.INVISIBLE
        else
            View.VISIBLE

    /**
     * The only mutable property here; all other values are read-only.
     */
    var dropdownEventsCount: Int?

    fun clone(): IEventHeaderModel
}
