package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A progress indicator that indicates an indeterminate state, for example, when something is
 * loading.
 *
 *
 * @param size the size of the indicator
 * @param sweepAngle sweep angle of the rotating arc, in degrees
 * @param color color of the indicator
 * @param strokeWidth stroke width of the indicator
 */
@Composable
fun LoadingSpinner(
    size: Dp = 32.dp,
    sweepAngle: Float = 90f,
    color: Color = Color.Black,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {

    val infiniteTransition = rememberInfiniteTransition()

    // Animates the arc's start angle from 0 to 360 degrees every 1100 ms at constant speed;
    // because 0 and 360 are the same angle, each restart continues without a visible jump.
    val currentArcStartAngle by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 360,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1100, easing = LinearEasing)
        )
    )

    val density = LocalDensity.current
    val stroke = with(density) { Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square) }
    Canvas(
        Modifier.progressSemantics()
            .size(size)
            .padding(strokeWidth / 2)
    ) {
        // The grey track is drawn first so the coloured arc paints over it.
        drawCircle(color = Color.LightGray, style = stroke)
        // Canvas angles start at 3 o'clock; subtracting 90 degrees starts the arc at 12 o'clock.
        drawArc(
            color = color,
            startAngle = currentArcStartAngle - 90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = stroke
        )
    }
}
