/*
 * Immutable data for one FAQ entry's title, message and collapsed flag.
 */
package norbevel.novi.sportsbook.fragments.loyalty

data class FaqModel(
    val title: String?,
    val message: String?,
    val isCollapsed: Boolean
)
