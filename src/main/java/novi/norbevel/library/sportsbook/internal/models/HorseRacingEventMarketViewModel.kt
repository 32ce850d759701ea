/*
 * Describes one market view with its ids, key, type, path, caption, date text and nullable race
 * list.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * marketViewKey and marketViewType must be non-null, while path, caption and dateStr may be null.
 */
data class HorseRacingEventMarketViewModel(
	val marketViewGroupId: Int,
	val marketViewId: Int,
	val marketViewKey: String,
	val marketViewType: String,
	val path: String?,
	val caption: String?,
	val dateStr: String?,
	val races: List<HorseRacingBetItem>?
)
