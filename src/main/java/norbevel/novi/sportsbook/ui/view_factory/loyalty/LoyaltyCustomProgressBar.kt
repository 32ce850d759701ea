/*
 * Draws a rounded, segmented loyalty progress bar with Jetpack Compose. Each bar stacks three
 * layers inside one Box: a grey track of the given width, a petrol-coloured fill covering
 * numberOfEnabledBalls out of numberOfBalls segments, and one marker per segment. The first bar
 * uses thin white dividers as markers; the second uses arrow images and also draws two narrow
 * arrow images at the left edge. A preview shows both bars one above the other.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import norbevel.novi.sportsbook.R

/**
 * Plain variant: the markers are 1dp white dividers, one per segment.
 */
@Composable
fun customProgressBarLoy(
    progress: Int = 75,
    numberOfEnabledBalls: Int = 4,
    width: Dp = 180.dp,
    height: Dp = 12.dp,
    sizeOfBall: Dp = 4.dp,
    numberOfBalls: Int = 4
) {

    // Width of one segment. With the defaults, 180dp / 4 = 45dp.
    val ballPadding = width.div(numberOfBalls.toFloat())


    // Box places its children at the top-start corner in order, so the fill and the markers are
    // drawn over the track. The clip keeps the children inside the rounded corners.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(15.dp))
            .height(height)
            .background(colorResource(R.color.colorGreyLight))
            .width(width)
    ) {

        // filled part, proportional to the enabled balls
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(15.dp))
                .height(height)
                .background(colorResource(R.color.colorPetrolBright))
                .width(numberOfEnabledBalls * width / numberOfBalls), // dynamic
        )


        // white separator centred in each segment
        for (index in 1 until  numberOfBalls + 1) {

            // Each marker gets its own Row, and its start padding shifts it to the centre of its
            // segment. With 45dp segments that gives offsets of 22.5, 67.5, 112.5 and 157.5dp. The
            // offset sets the marker's left edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Divider(
                    color = colorResource(id = R.color.white),
                    modifier = Modifier
                        .padding(start = ballPadding / 2 + (index - 1) * ballPadding)
                        .size(width = 1.dp, height = 12.dp),
                )
            }

        }

    }
}

/**
 * Image variant: the track and fill match the plain bar, but the markers are arrow drawables.
 */
@Composable
fun customProgressBarLoyWithImages(
    progress: Int = 75,
    numberOfEnabledBalls: Int = 4,
    width: Dp = 180.dp,
    height: Dp = 12.dp,
    sizeOfBall: Dp = 4.dp,
    numberOfBalls: Int = 4
) {

    // Same segment width as the plain bar, for example 45dp with the defaults.
    val ballPadding = width.div(numberOfBalls.toFloat())

    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(15.dp))
            .height(height)
            .background(colorResource(R.color.colorGreyLight))
            .width(width)
    ) {

        // The fill width is numberOfEnabledBalls × width / numberOfBalls. For example, 2 of 4
        // segments on 180dp gives 90dp.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(15.dp))
                .height(height)
                .background(colorResource(R.color.colorPetrolBright))
                .width(numberOfEnabledBalls * width / numberOfBalls), // dynamic
        )


        // This Row has no padding, so the 2×12dp image sits at the track's left edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_up_black),
                contentDescription = "asdasd",
                modifier = Modifier.size(width = 2.dp, height = 12.dp),
            )
        }
        
        // The index runs from 1 to numberOfBalls, so there is one image per segment.
        for (index in 1 until  numberOfBalls + 1) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 20×20dp image starts at the segment centre. It is taller than the default
                // 12dp track, so the clip on the outer Box cuts it off.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_up_black),
                    contentDescription = "asdasd",
                    modifier = Modifier
                        .padding(start = ballPadding / 2 + (index - 1) * ballPadding)
                        .size(width = 20.dp, height = 20.dp),
                )
            }
        }

        // This image goes in the same left-edge spot as the one drawn first.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_up_black),
                contentDescription = "asdasd",
                modifier = Modifier.size(width = 2.dp, height = 12.dp),
            )
        }



    }
}


/**
 * Design-time preview of both bars in a column aligned to the start.
 */
@Preview(showBackground = true)
@Composable
fun previewProgressBar() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ball arguments keep their defaults (4 of 4 enabled), so the fill spans the whole
        // track.
        customProgressBarLoy(progress = 100)
        customProgressBarLoyWithImages(progress = 100)
    }
}
