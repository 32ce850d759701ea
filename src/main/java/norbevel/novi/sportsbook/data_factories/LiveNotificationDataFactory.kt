/*
 * Turns event notifications into items for a live-notifications list and reports toggles to
 * onToggle. parseResponse returns a function that replaces the stored selections with ones built
 * from the data and tells the caller whether any is checked. getViewItems returns a function that
 * appends a title, the stored selections and a close button to a given list. Every selection gets
 * a callback that passes the checked sysnames on.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LiveNotificationButtonText
import norbevel.novi.sportsbook.models.LiveNotificationSelection
import norbevel.novi.sportsbook.models.LiveNotificationTitleText
import novi.norbevel.library.sportsbook.internal.models.EventNotification

class LiveNotificationDataFactory(
    private val onToggle: (Sequence<String>) -> Unit,
) {

    /**
     * Empty until a parse function runs, so a view list built before then holds only the title and
     * the button.
     */
    private var notificationsList: List<LiveNotificationSelection> = ArrayList()

    fun getViewItems() = fun(items: MutableList<Any>): MutableList<Any> {
        items += LiveNotificationTitleText(R.string.liveNotificationsTitleText)
        items.addAll(notificationsList)
        items += LiveNotificationButtonText(R.string.daily_coupon_odds_picker_close_text)
        return items
    }

    fun parseResponse(setHasActiveNotifications: (Boolean) -> Unit) = fun(data: Collection<EventNotification>) {
        notificationsList = data.map {
            LiveNotificationSelection(
                it.text,
                it.isSelected,
                it.sysName,
                toggleItem(onToggle)
            )
        }
        setHasActiveNotifications(notificationsList.any { it.isChecked })
    }

    private fun toggleItem(
        onToggle: (Sequence<String>) -> Unit,
    ) = fun(notificationItem: LiveNotificationSelection) {

        // Sysnames of all checked selections, taking the toggled item's own state for itself
        onToggle(
            notificationsList.asSequence()
                .filter {
                    (it.sysname == notificationItem.sysname && notificationItem.isChecked)
                            || (it.sysname != notificationItem.sysname && it.isChecked)
                }
                .mapNotNull { it.sysname }
        )
    }
}
