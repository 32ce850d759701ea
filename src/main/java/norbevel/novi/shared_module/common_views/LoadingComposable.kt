package norbevel.novi.shared_module.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.shared_module.R

/**
 * A compose composable of a loading view for the novi app.
 * The view can be given a background color and an image.
 *
 * @param color The color for the background of the loading view.
 * @param backgroundImage The image shown in the center of the loading view.
 *
 */
@Composable
fun LoadingComposable(color: Int = R.color.colorPrimaryGreyDark, backgroundImage: Int = R.drawable.ic_logo_toolbar_n) {

    // fillMaxSize makes the background colour cover the whole available area, and the two
    // alignments centre the image on both axes. Both parameters are resource ids, resolved when
    // the view is composed.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(color)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is fixed at 100 by 100 dp, and Crop scales it to fill that box while keeping
        // its aspect ratio, so a non-square drawable loses its edges rather than leaving empty
        // bands.
        Image(
            painter = painterResource(backgroundImage),
            contentDescription = "",
            modifier = Modifier
                .width(100.dp)
                .height(100.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
