/*
 * Draws an endlessly spinning progress indicator: a light gray full ring with an arc in the given
 * color and fixed sweep on top. An infinite transition moves the arc's start angle from 0 to 360
 * every 1100 ms. The Canvas reads that angle while drawing, so each animation frame redraws the
 * arc further round.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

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

import norbevel.novi.compose_arch_module.theme.colorLightCyan

@Composable
fun LoadingSpinner(
    size: Dp = 32.dp,
    sweepAngle: Float = 90f,
    color: Color = colorLightCyan,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {
    val transition = rememberInfiniteTransition()
    // Linear easing keeps the rotation speed constant, so the jump from 360 back to 0 at each
    // repeat shows no visible pause.
    val currentArcStartAngle by transition.animateValue(
        0,
        360,
        Int.VectorConverter,
        infiniteRepeatable(tween(1100, easing = LinearEasing))
    )
    val density = LocalDensity.current
    // Drawing happens in pixels, so the Dp stroke width is converted with the current screen
    // density.
    val stroke = Stroke(
        width = with(density) { strokeWidth.toPx() },
        cap = StrokeCap.Square
    )
    // The stroke is centered on the circle's edge, so the half-width padding keeps it inside the
    // box; for example, 32.dp with a 4.dp stroke gives a 28.dp circle whose stroke reaches exactly
    // to the 32.dp bounds.
    Canvas(
        modifier = Modifier
            .progressSemantics()
            .size(size)
            .padding(strokeWidth / 2),
        onDraw = {
            drawCircle(
                color = Color.LightGray,
                style = stroke
            )
            drawArc(
                color = color,
                startAngle = currentArcStartAngle - 90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = stroke
            )
        }
    )
}
