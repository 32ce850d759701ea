/*
 * Draws a fixed-width bar inside one Box: a grey track, a filled segment whose width is
 * proportional to numberOfEnabledBalls out of numberOfBalls, and evenly spaced dot images on top.
 * Dots numbered up to numberOfEnabledBalls use the grey drawable and the rest use the white one.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

@Composable
fun customProgressBar(
    progress: Int = 75,
    numberOfEnabledBalls: Int = 4,
    width: Dp = 160.dp,
    height: Dp = 12.dp,
    sizeOfBall: Dp = 4.dp,
    numberOfBalls: Int = 4
) {

    // This is the width of the slot each dot sits in, so 160dp / 4 gives 40dp.
    val gap = width / numberOfBalls.toFloat()
    // With the defaults, 160dp * 4 / 4 = 160dp fills the whole track, while 2 enabled dots out of
    // 4 would give 80dp.
    val filler = width * numberOfEnabledBalls.toFloat() / numberOfBalls.toFloat()

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .height(height = height)
            .background(color = colorResource(id = R.color.colorGreyLight))
            .width(width = width)
    ) {
        // Because it is drawn before the dots, it sits under them, and it starts at the track's
        // left edge.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .height(height = height)
                .background(color = colorResource(id = R.color.colorPetrolBright))
                .width(width = filler)
        )

        // Each dot gets its own Row placed at the Box's top-left, so only the padding below
        // positions it.
        for (i in 1..numberOfBalls) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start padding centres dot i in its slot, so with 40dp gaps dot 1 sits at 20dp
                // and dot 4 at 140dp, while a top padding of (12dp - 4dp) / 2 = 4dp centres it
                // vertically.
                Image(
                    modifier = Modifier
                        .padding(
                            start = (gap / 2f) + gap * (i - 1).toFloat(),
                            top = (height - sizeOfBall) / 2f
                        )
                        .size(size = sizeOfBall),
                    painter = painterResource(
                        id = if (i > numberOfEnabledBalls) R.drawable.ic_casino_bonus_progress_bar_llipse_white else R.drawable.ic_casino_bonus_progress_bar_llipse_grey
                    ),
                    contentDescription = ""
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun previewProgressBar() {
    // All arguments except progress keep their defaults, so the preview shows four dots over a
    // fully filled segment.
    customProgressBar(
        progress = 79
    )
}
