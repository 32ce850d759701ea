/*
 * Ties a sport's name and sysname to its list of tuner markets with their column and row values.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketTunerSport(
    val name : String,
    val sysname : String,
    val markets : List<MarketTunerMarkets>
)
