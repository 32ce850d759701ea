/*
 * Pairs an action id with its status text and numeric status code.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NotificationAction(
    val actionID: Int,
    val status: String,
    val statusCode: Int
)
