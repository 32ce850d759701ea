/*
 * Draws an icon painted from the drawable resource id given as image, with an empty content
 * description.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun PasswordVisibilityIcon(image: Int) {
    Icon(
        painter = painterResource(id = image),
        contentDescription = ""
    )
}
