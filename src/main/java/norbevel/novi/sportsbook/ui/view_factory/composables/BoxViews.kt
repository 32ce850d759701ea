/*
 * Wraps caller content in a Material Card with rounded corners, a background colour looked up by
 * resource id, and optional elevation; the size parameters are plain Ints converted to dp.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithBackgroundAndRoundItCorners(
    backgroundColor: Int,
    roundCorners: Int,
    viewInside: @Composable () -> Unit,
    modifier: Modifier? = null,
    elevation: Int = 0
) {
    val shape = RoundedCornerShape(roundCorners.dp)
    // A null modifier falls back to full width with wrapped height; passing any modifier replaces
    // that default entirely.
    Card(
        modifier = modifier ?: Modifier.fillMaxWidth().wrapContentHeight(),
        shape = shape,
        backgroundColor = colorResource(id = backgroundColor),
        elevation = elevation.dp
    ) {
        viewInside()
    }
}
