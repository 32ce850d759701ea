package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Composable lambda which shows the visibility Icon for TextField Params.
 */
private class ParentTextFieldStylesAccountIcon(
    private val icon: Painter
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
      // Draws the painter with the default content-colour tint, announced to accessibility
      // services as "Visibility Icon".
      Icon(
            painter = icon,
            contentDescription = "Visibility Icon"
        )
    }
}
