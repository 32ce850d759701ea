/*
 * Draws a bottom underline in the given unfocused colour beneath a registration input while it
 * lacks focus.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class RegistrationInputDrawBorder(
    private val unFocusedColorBorder: Color,
    private val hasFocus: MutableState<Boolean>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val strokeWidth = 2.dp.toPx()
        // Bottom border line is drawn only while the field is unfocused
        if (!KycViewFactory.registrationInputHasFocus(hasFocus)) {
            // Offsets by half the stroke so it stays inside the bounds: a height of 48px with a
            // 4px stroke gives y = 46, covering 44 to 48.
            val y = size.height - strokeWidth / 2
            drawLine(
                unFocusedColorBorder,
                Offset(0f, y),
                Offset(size.width, y),
                strokeWidth
            )
        }
    }
}
