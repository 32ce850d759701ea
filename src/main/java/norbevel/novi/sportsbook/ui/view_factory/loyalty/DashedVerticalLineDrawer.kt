/*
 * Draws a dashed line down the horizontal centre of whatever DrawScope it is invoked with, so an
 * instance can serve as a (DrawScope) -> Unit draw block.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DashedVerticalLineDrawer constructor(
    private val dashLengthPx: Float,
    private val dashSpacingPx: Float,
    private val color: Color,
    private val lineWidthPx: Float,
) : (DrawScope) -> kotlin.Unit {
    override operator fun invoke(canvas: DrawScope) {
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashLengthPx, dashSpacingPx),
            0f
        )

        // Both ends use x = width / 2, so a 40px-wide canvas gets a line at x = 20 running from
        // top to bottom.
        canvas.drawLine(
            start = Offset(canvas.size.width / 2, 0f),
            end = Offset(canvas.size.width / 2, canvas.size.height),
            strokeWidth = lineWidthPx,
            color = color,
            pathEffect = pathEffect
        )
    }
}
