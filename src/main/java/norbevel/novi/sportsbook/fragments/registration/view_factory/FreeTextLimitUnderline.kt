/*
 * Draws a 2dp underline along the bottom of a free-text limit field in the given colour while the
 * field is unfocused. When the field is focused, nothing is drawn.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class FreeTextLimitUnderline(
    private val unFocusedColorBorder: Color,
    private val hasFocus: MutableState<Boolean>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = 2f
        val border = with(drawScope) { strokeWidth.dp.toPx() }
        if(!hasFocus.value){
            drawScope.drawLine(
                unFocusedColorBorder,
                start = Offset(0f, drawScope.size.height - border / strokeWidth),
                end = Offset(drawScope.size.width, drawScope.size.height - border / strokeWidth),
                strokeWidth = border
            )
        }
    }
}
