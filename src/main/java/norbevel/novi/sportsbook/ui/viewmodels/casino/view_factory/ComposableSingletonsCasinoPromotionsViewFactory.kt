/*
 * Keeps one composable lambda in an object so the same close-icon content instance is reused and
 * not rebuilt. It draws a 14dp close vector, tinted with the dark grey colour resource with alpha
 * set to 0.45, so the icon is shown faded at 45% opacity.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R

object `ComposableSingletons$CasinoPromotionsViewFactoryKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24), contentDescription = "",
            modifier = Modifier.size(14.dp),
            tint = colorResource(R.color.colorPrimaryGreyDark).copy(alpha = 0.45f))
    }
}
