/*
 * Draws a milestone progress bar whose filled height is the canvas height times a fraction, read
 * from the Animatable while animating and from the fixed percentage otherwise. Two full-width
 * rounded rectangles are drawn down from the top edge, a vertical background gradient beneath a
 * horizontal four-colour gradient. A narrower foreground highlight is then drawn over roughly the
 * left half.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Passed as a DrawScope lambda, so animatedPercentage.value is read at draw time, not when the
 * object is built.
 */
internal class MilestoneProgressDraw(
    private val shouldAnimate: Boolean,
    private val animatedPercentage: Animatable<Float, AnimationVector1D>,
    private val nonAnimatedPercentage: Float,
    private val colorsBgGradient: List<Color>,
    private val colorMidGradient1: Color,
    private val colorMidGradient2: Color,
    private val colorMidGradient3: Color,
    private val colorMidGradient4: Color,
    private val colorFgGradient1: Color,
    private val colorFgGradient2: Color,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Progress bar
        val progressHeight = canvas.size.height * if (shouldAnimate) animatedPercentage.value else nonAnimatedPercentage
        val bgGradient = Brush.verticalGradient(
            colorsBgGradient
        )
        val mainGradient = Brush.horizontalGradient(
            listOf(
                colorMidGradient1,
                colorMidGradient2,
                colorMidGradient3,
                colorMidGradient4
            )
        )
        canvas.drawRoundRect(
            brush = bgGradient,
            topLeft = Offset(0f, 0f),
            size = Size(canvas.size.width, progressHeight),
            cornerRadius = CornerRadius(16f, 16f),
        )
        // Same rectangle as the background and drawn after it, so it covers it except where its
        // colours are transparent.
        canvas.drawRoundRect(
            brush = mainGradient,
            topLeft = Offset(0f, 0f),
            size = Size(canvas.size.width, progressHeight),
            cornerRadius = CornerRadius(16f, 16f),
        )

        // Foreground bar
        val fgGradient = Brush.verticalGradient(
            listOf(
                colorFgGradient1,
                colorFgGradient2,
            )
        )
        val extraWidth = with(canvas) { 1.dp.toPx() }
        val topOffset = with(canvas) { .5.dp.toPx() }
        // The 3.3 dp is removed before scaling, so at full progress the highlight, starting 0.5 dp
        // down, ends 2.8 dp above the fill's bottom.
        val fgHeight = (
            canvas.size.height - with(canvas) { 3.3.dp.toPx() }
            ) * (
            if (shouldAnimate) animatedPercentage.value else nonAnimatedPercentage
            )
        // Starts 1 dp in from the left and ends at the horizontal midpoint, hence the width of
        // width / 2 - 1 dp.
        canvas.drawRoundRect(
            brush = fgGradient,
            topLeft = Offset(
                extraWidth,
                topOffset
            ),
            size = Size(
                canvas.size.width / 2 - extraWidth,
                fgHeight
            ),
            cornerRadius = CornerRadius(16f, 16f),
        )
    }
}
