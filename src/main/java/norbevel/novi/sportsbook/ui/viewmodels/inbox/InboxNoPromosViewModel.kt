/*
 * Holds a single optional Int resource id, null unless given; data-class equality.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

data class InboxNoPromosViewModel(
    val messageRes: Int? = null
)
