/*
 * Pairs a Boolean success flag with an error value that is required and non-null.
 */
package novi.norbevel.library.account.models

data class NotificationSubscribeResponse (
    val success:Boolean,
    val error:Error
)
