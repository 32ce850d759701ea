/*
 * Links a market id to a tag string, defaulting to -1 and empty when unset.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketTagItem(
    val marketId: Int = -1,
    val tag: String = ""
)
