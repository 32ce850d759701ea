/*
 * Immutable value holder pairing a bet type sysname with a market caption and a list of bet
 * captions; every field defaults to empty, so it can be built with no arguments.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketCaption(
    val BetTypeSysname: String = "",
    val MarketCaption: String = "",
    val BetCaptions: List<String> = emptyList()
)
