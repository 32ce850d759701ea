/*
 * Describes one position button: caption, state and colour selector resources, with enabled and
 * alpha derived from state.
 */
package norbevel.novi.sportsbook.ui.views.horses

import norbevel.novi.sportsbook.R

data class HorseRacePositionModel(
    val caption: String = "",
    var state: HorseRaceButtonState = HorseRaceButtonState.STATE_ENABLE,
    val captionColor: Int = R.color.selector_horse_race_position_view_text,
    val backgroundColor: Int = R.color.selector_horse_race_position_view,
    var isSelected: Boolean = false,
) {
    /**
     * STATE_SELECTED stays fully opaque and enabled; selection is tracked separately in
     * isSelected.
     */
    val alpha: Float
        get() = if (this.state == HorseRaceButtonState.STATE_DISABLE) 0.5F else 1F

    val isEnabled: Boolean
        get() = this.state != HorseRaceButtonState.STATE_DISABLE
}
