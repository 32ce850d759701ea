/*
 * Holds the list of actions that make up a notification subscription.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NotificationSubscription(
    val actions: List<NotificationAction>
)
