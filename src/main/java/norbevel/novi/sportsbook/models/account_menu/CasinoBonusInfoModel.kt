/*
 * Holds changeable display values for a casino bonus panel: points as preformatted strings,
 * progress and limit as integers, and resource ids for the icon and titles.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoBonusInfoModel(
    var progress: Int = 0,
    var previousMonthPoints: String = "0",
    var monthPoints: String = "0",
    var totalPoints: String = "0",
    var limit: Int = 0,
    var infoTabIcon: Int = R.drawable.ic_velbetec,
    var titlesOfPoints: Triple<Int, Int, Int> = Triple(R.string.BONUS, R.string.BONUS, R.string.BONUS),
    var currentBarPoints: String = "0"
)
