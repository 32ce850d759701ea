/*
 * Draws a 2 dp underline along the bottom edge of its draw area, across the full width, only while
 * the shared focus state is false.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class PhoneUnderlineDraw(
    private val unFocusedColorBorder: Color,
    private val hasFocusState: MutableState<Boolean>
): ((DrawScope)->Unit) {

    override fun invoke(drawScope: DrawScope) {
        val strokeHeight = with(drawScope) { 2.dp.toPx() }
        val borderDistanceY = drawScope.size.height
        // The line sits half a stroke above the bottom edge so the whole stroke stays inside the
        // area; at 4 px per 2 dp on a 100 px tall area, y is 98 and the stroke covers 96 to 100.
        val borderHeight = borderDistanceY - (strokeHeight/2)
        if (!hasFocusState.value)
            drawScope.drawLine(
                color = unFocusedColorBorder,
                start = Offset(0f, borderHeight),
                end = Offset(
                    drawScope.size.width,
                    borderHeight),
                strokeWidth = strokeHeight
            )
    }
}
