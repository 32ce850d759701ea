/*
 * Pairs a market instance id with a list of nullable instance ids.
 */
package novi.norbevel.library.sportsbook.internal.models.events

internal data class MarketInstances(
    @JvmField val marketInstanceId: Int,
    @JvmField val notCombinedMarketInstanceIds: List<Int?>
)
