/*
 * Checks whether a location path holds an item whose group sysname is in the given list, and
 * returns that sysname.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

fun List<MarketViewLocationPathItem?>.isSpecialEvent(extraSpecial: List<String>) =
    firstOrNull { it?.marketViewGroupSysname in extraSpecial } != null

/**
 * Returns null when no item matches.
 */
fun List<MarketViewLocationPathItem?>.specialEvent(extraSpecial: List<String>) =
    firstOrNull { it?.marketViewGroupSysname in extraSpecial }.let {
        it?.marketViewGroupSysname
    }
