/*
 * Shows a full-screen loading view: a column filled with the given colour resource, with a 100 by
 * 100 dp image centred both ways. The colour and the image are resource ids with defaults, so the
 * composable can be called with no arguments.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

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
import norbevel.novi.betrequestmodule.R

@Composable
fun LoadingComposable(
    @ColorRes color: Int = R.color.colorPrimaryGreyDark,
    @DrawableRes backgroundImage: Int = R.drawable.ic_logo_toolbar_n
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(color)),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally


    ) {
        // Crop scales the drawable to fill the square box and cuts off whatever overflows; the
        // empty description gives screen readers no label.
        Image(
            painter = painterResource(backgroundImage),
            contentDescription = "",
            modifier = Modifier
                .width(100.dp)
                .height(100.dp),
            contentScale = ContentScale.Crop
        )
    }
}
