/*
 * Shows an image from the data value at full width through Coil, so animated GIFs play. On API 28
 * and up it decodes with the platform ImageDecoder, and below that with Coil's own GifDecoder.
 */
package norbevel.novi.app_hint.hint

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
internal fun GifImageComposable(modifier: Modifier = Modifier, data: Int? = null) {
    val context = LocalContext.current
    // The ImageLoader is built inside the composable body, so each recomposition builds it again.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // Size.ORIGINAL loads the image at its intrinsic pixel size instead of the layout size. A null
    // contentDescription makes accessibility services treat the image as decorative.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(data)
                .apply(
                    block = {
                        size(Size.ORIGINAL)
                    },
                )
                .build(),
            imageLoader,
        ),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth(),
    )
}
