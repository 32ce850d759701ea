/*
 * One live notification option with its checked state and a callback that takes a selection.
 */
package norbevel.novi.sportsbook.models

data class LiveNotificationSelection(val caption: String, val isChecked: Boolean, val sysname: String?, val toggleCallback: (LiveNotificationSelection) -> Unit)
