/*
 * Alert subscription outcome: a success flag, the returned alerts and an optional error.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EventNotificationSubscriptionResult(
    val success: Boolean,
    val alerts: List<EventNotification>,
    val error: NotificationError?
)
