/*
 * Wraps one optional Int resource id, null by default, compared by value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

data class InboxNoMessageViewModel(
    val messageRes: Int? = null
)
