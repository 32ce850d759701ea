/*
 * Holds mutable step labels and counts, which start as empty lists and zero.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoBonusSteps(
    var amountSteps: List<String> = emptyList(),
    var pointSteps: List<String> = emptyList(),
    var numberOfBalls: Int = 0,
    var listSize: Int = 0
) {
    /**
     * Declared in the body, so it is left out of equals and copy.
     */
    val pointsText = R.string.casino_history_points_text
}
