/*
 * Describes one status option in the bet history filter sheet, and derives its font and background
 * resources from whether it is selected.
 */
package norbevel.novi.sportsbook.models.userbets.betHistoryBets

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

data class BetHistoryBottomSheetStatusFilterModel(
    val filterText: Int? = null,
    var isSelected: Boolean = false,
    val filterTag: SearchBetHistoryRequest.UserBetHistoryStatus? = null
) {
    /**
     * Both values are computed once at construction; reassigning isSelected later does not update
     * them.
     */
    val buttonTextFontRes     = if (isSelected) R.font.open_sans_semibold else R.font.open_sans_regular
    val radioButtonBackground = if (isSelected) R.drawable.shape_rounded_4dp_light_green_background else R.drawable.shape_rounded_small_light_grey_background
}
