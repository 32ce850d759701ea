/*
 * Holds a market name with its integer column and row values.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketTunerMarkets(
    val name : String,
    val column : Int,
    val row : Int
)
