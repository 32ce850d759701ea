/*
 * Wraps a non-null list of per-day horse racing market views.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingDateViewModel(
	val days: List<HorseRacingMarketViewModel>

)
