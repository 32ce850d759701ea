package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory

class LoyaltyViewFactory(

) :  BaseViewFactory() {
    private val whiteThirtyFive = Color(0x59FFFFFF)
    @Composable
    fun DashedDivider(
        color: Color,
        modifier: Modifier
    ) {
        DashedVerticalLine(
            modifier = modifier,
            color = color,
            dashLength = 10.dp,
            dashSpacing = 4.dp,
            lineWidth = 3.dp,
        )
    }

    @Composable
    fun DashedVerticalLine(
        color: Color,
        dashLength: Dp,
        dashSpacing: Dp,
        lineWidth: Dp,
        modifier: Modifier,
    ) {
        // Sizes are converted to pixels outside the draw lambda because the lambda needs plain
        // floats to use as remember keys.
        val density = LocalDensity.current
        val dashLengthPx = with(density) { dashLength.toPx() }
        val dashSpacingPx = with(density) { dashSpacing.toPx() }
        val lineWidthPx = with(density) { lineWidth.toPx() }

        Box(
            modifier = modifier
        ) {
            // Keyed on the pixel values and colour so the draw lambda is rebuilt only when one of
            // them changes; a density change alters the px values and so also rebuilds it.
            val onDraw = remember<DrawScope.() -> Unit>(dashLengthPx, dashSpacingPx, color, lineWidthPx) {
                {
                    // Dashes are drawn from the top down to the full canvas height.
                    var y = 0f
                    while (y < size.height) {
                        // Lines sit at x = 0, so the stroke is centred on the left edge and half
                        // its width falls outside the canvas.
                        drawLine(
                            color = color,
                            start = Offset(0f, y),
                            end = Offset(0f, minOf(y + dashLengthPx, size.height)),
                            strokeWidth = lineWidthPx
                        )
                        // Each step advances by dash plus gap, e.g. at density 2.0 the 10dp/4dp
                        // defaults give 20px dashes every 28px; a zero sum would never advance and
                        // would loop forever.
                        y += dashLengthPx + dashSpacingPx
                    }
                }
            }
            Canvas(
                modifier = Modifier.fillMaxHeight(),
                onDraw = onDraw
            )
        }
    }



    @Composable
    fun ImagesRow(list: List<Int>)
    {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .height(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each entry is treated as a drawable resource id; the row spreads the 12dp icons
            // evenly, and an empty list leaves an empty 12dp-high row.
            for(i in list){
                Column(modifier= Modifier
                    .size(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    Image(painterResource(i),
                        modifier  = Modifier.size(12.dp),
                        contentDescription = "Your first image description"
                    )
                }
            }
        }
    }
}
