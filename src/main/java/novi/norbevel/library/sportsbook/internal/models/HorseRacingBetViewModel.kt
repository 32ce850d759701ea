/*
 * Holds a market view group id, an optional caption and a nullable list of meetings.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingBetViewModel(

	val marketViewGroupId: Int,

	val caption: String?,

	val meetings: List<HorseRacingEventMarketViewModel>?

)
