/*
 * Event row data whose three color resource ids are fixed at construction from isSpecialLeague.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

data class PreLiveEventModelItem(
    val betContextId: Int?,
    val caption: String?,
    val startTime: String?,
    val isSpecialLeague: Boolean = false
) {
    /**
     * Special leagues get a transparent background and white text; other events get the top-game
     * background and grey text.
     */
    val backgroundColor: Int = if (!isSpecialLeague) R.color.prelive_top_game else R.color.transparent
    val txtColor: Int = if (!isSpecialLeague) R.color.colorPrimaryGreyDark else R.color.colorWhite
    val txtStatusColor: Int = if (!isSpecialLeague) R.color.listGamePreLiveSubTextColor else R.color.colorWhite
}
