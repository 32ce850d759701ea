/*
 * Holds a tooltip popup's pixel offset, alignment and horizontal center, which default to zero,
 * TopCenter and 0f.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f,
)
