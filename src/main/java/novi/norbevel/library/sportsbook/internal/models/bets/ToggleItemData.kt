/*
 * Holds the nullable identifiers and price of one toggled bet item.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

internal data class ToggleItemData(
    val betContextId: Int?,
    val price: Double?,
    val marketInstanceId: String?,
    val betInstanceId: String?
)
