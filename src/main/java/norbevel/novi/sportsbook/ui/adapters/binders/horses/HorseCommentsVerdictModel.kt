/*
 * Mutable flags for the comments switch and verdict button; null counts as off.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

data class HorseCommentsVerdictModel(
    var isToggleCommentsEnable: Boolean? = false,
    var isVerdictEnable: Boolean? = false
)
