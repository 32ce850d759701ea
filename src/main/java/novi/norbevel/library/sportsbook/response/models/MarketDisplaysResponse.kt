/*
 * Top-level wrapper holding a non-null, mutable ArrayList of MarketDisplays entries.
 */
package novi.norbevel.library.sportsbook.response.models

data class MarketDisplaysResponse(
    @JvmField val marketDisplays: ArrayList<MarketDisplays>
)
