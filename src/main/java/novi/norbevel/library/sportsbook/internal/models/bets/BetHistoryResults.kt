/*
 * Holds bet history search output: the matching items plus optional summed cost and return
 * amounts.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

/**
 * Every field has a default, so a no-argument instance has startIndex and count of -1, no items
 * and null totals.
 */
data class BetHistoryResults (

	val startIndex: Int = -1,
	val count: Int? = -1,
	val items: List<UserBetHistoryItem> = ArrayList(),
	val returnsTotalAmount: Double? = null,
	val costTotalAmount: Double? = null,
	val durationSearchExceeded: Boolean? = null
)
