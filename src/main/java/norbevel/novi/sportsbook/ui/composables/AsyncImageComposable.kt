/*
 * Composable that loads an image from a URL through Coil with an SVG decoder, and shows a bundled
 * drawable when loading fails.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import norbevel.novi.sportsbook.R

@Composable
fun AsyncImageComposable(modifier: Modifier, imageUrl: String, contentScale: ContentScale) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = "Content description",
        modifier = modifier,
        error = painterResource(R.drawable.ic_logo_toolbar_n_dark),
        contentScale = contentScale
    )
}
