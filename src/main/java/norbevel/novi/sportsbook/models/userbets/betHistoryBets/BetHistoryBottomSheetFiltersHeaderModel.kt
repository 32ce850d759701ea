/*
 * Data for a filter bottom-sheet header: an optional title resource ID and a top margin.
 */
package norbevel.novi.sportsbook.models.userbets.betHistoryBets

data class BetHistoryBottomSheetFiltersHeaderModel(
    val headerTitle: Int? = null,
    val marginTop: Float = 0f
)
