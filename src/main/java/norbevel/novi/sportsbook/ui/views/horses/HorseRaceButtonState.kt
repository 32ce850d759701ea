/*
 * Button states; only STATE_DISABLE dims and disables a position.
 */
package norbevel.novi.sportsbook.ui.views.horses

enum class HorseRaceButtonState {
    STATE_ENABLE,
    STATE_DISABLE,
    STATE_SELECTED
}
