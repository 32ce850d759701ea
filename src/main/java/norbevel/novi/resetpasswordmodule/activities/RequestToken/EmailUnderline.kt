/*
 * Draw callback that paints a 2 dp underline along the bottom edge only while the field is
 * unfocused.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class EmailUnderline(
    private val unFocusedColorBorder: Color,
    private val hasFocus: MutableState<Boolean>
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val border = 2.dp
        val strokeWidth = with(drawScope) { border.toPx() }
        // Placing the line half a stroke above the bottom keeps the stroke inside the bounds. For
        // example, a height of 100 px at density 2 gives a 4 px stroke and y = 98.
        val y = drawScope.size.height - strokeWidth / 2

        if (!hasFocus.value) {
            drawScope.drawLine(
                unFocusedColorBorder,
                Offset(0f, y),
                Offset(drawScope.size.width, y),
                strokeWidth
            )
        }
    }
}
