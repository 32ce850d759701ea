/*
 * Draws a bottom underline in the given color while the field is unfocused and nothing while it
 * has focus.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class UnfocusedUnderline(
    private val unFocusedColorBorder: Color,
    private val hasFocus: MutableState<Boolean>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val borderWidth = 2f
        val strokeWidth = with(drawScope) { Dp(borderWidth).toPx() }
        if (!hasFocus.value) {
            // Half the stroke width is subtracted so the line, centered on y, stays within the
            // bounds; at density 3 a 2dp stroke is 6px, so with height 100 y is 97 and the stroke
            // covers 94 to 100.
            val y = drawScope.size.height - strokeWidth / borderWidth
            drawScope.drawLine(
                this.unFocusedColorBorder,
                Offset(0f, y),
                Offset(drawScope.size.width, y),
                strokeWidth
            )
        }
    }
}
