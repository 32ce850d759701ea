/*
 * Pairs two nullable date strings with a nullable list of horse racing bet views.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingMarketViewModel(
    val dateStr: String?,
    val date: String?,
    val countries: List<HorseRacingBetViewModel>?
)
