/*
 * Odds of one market: its id, its bet type sysname and its bet items.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EventsMarketOddsModel(
    val marketId: Int = -1,
    val betTypeSysname: String = "",
    val betItems: List<BetItem> = emptyList()
)
