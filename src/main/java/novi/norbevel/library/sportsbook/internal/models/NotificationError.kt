/*
 * Wraps a single error message as a notification error value.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NotificationError(
    val errorMsg: String
)
