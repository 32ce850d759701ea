/*
 * Holds a market count and caption, with location path items defaulting to an empty list.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NumberOfMarkets(
    @JvmField val numMarkets: Int?,
    @JvmField val caption: String?,
    @JvmField val pathLocations: List<MarketViewLocationPathItem>?= emptyList()
)
