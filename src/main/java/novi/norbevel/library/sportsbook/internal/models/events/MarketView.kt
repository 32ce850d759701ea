/*
 * Market view record whose four fields are all nullable, so readers need null checks.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class MarketView(
    val marketViewId: Int?,
    val caption: String?,
    val path: String?,
    val betContextId: Int?
)
