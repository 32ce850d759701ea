/*
 * One alert option with its display text, selection state and sysName.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EventNotification(
    val text: String,
    val isSelected: Boolean,
    val sysName: String
)
