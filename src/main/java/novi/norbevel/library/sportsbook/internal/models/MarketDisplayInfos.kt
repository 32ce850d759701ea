/*
 * Wraps the list of per-sport tuner entries; the list has no default and must be supplied.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketDisplayInfos(
    val sports : List<MarketTunerSport>
)
