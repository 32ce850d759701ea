/*
 * Draws the given drawable id as an image with a fixed content description; it adds no size or
 * layout modifiers.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
private fun ProgressPointerIcon(
    @DrawableRes id: Int
) {
    Image(
        painter = painterResource(
            id = id
        ),
        contentDescription = "Progress Pointer Icon"
    )
}
