package norbevel.novi.sportsbook.models.userbets.betHistoryBets

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.request.userBets.UserBetHistoryType

/**
 * A bet history pre-defined filter model
 */
data class BetHistoryBottomSheetTypeFilterModel(
    val filterText: Int? = null,
    var isSelected: Boolean = false,
    val filterTag: UserBetHistoryType? = null
) {

    // Colors are fixed at construction from the initial selection state
    val buttonBackgroundColor: Int = if (isSelected)
        /**
         * Selected filters get the bright petrol background.
         */
        R.color.colorPetrolBright
    else
        R.color.grey_light_slight_trans

    /**
     * Evaluated once like the background, so toggling isSelected afterwards leaves both colors
     * unchanged; copy(isSelected = ...) is needed to recompute them.
     */
    val buttonTextColor: Int = if (isSelected)
        R.color.colorWhite
    else
        R.color.colorPrimaryGreyDark
}
