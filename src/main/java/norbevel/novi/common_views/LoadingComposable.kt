/*
 * Draws a full-screen loading view: a column that fills all available space with a colour
 * background and centres one image both vertically and horizontally.
 */
package norbevel.novi.common_views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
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
 * Both parameters take resource ids rather than colour or image values, and they are resolved at
 * composition time; the defaults come from the shared module's resources.
 */
@Composable()
fun LoadingComposable(
    @ColorRes color: Int = R.color.colorPrimaryGreyDark,
    @DrawableRes backgroundImage: Int = R.drawable.ic_logo_toolbar_n
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = color)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is fixed at 100 by 100 dp and cropped to fill that box, so a non-square
        // drawable loses its edges instead of being letterboxed.
        Image(
            painter = painterResource(id = backgroundImage),
            contentDescription = "", // decoration
            modifier = Modifier
                .width(width = 100.dp)
                .height(height = 100.dp),
            contentScale = ContentScale.Crop
        )
    }
}
