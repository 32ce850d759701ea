/*
 * Holds two ready-made composable content lambdas as fields of one object, so each instance is
 * created once and reused wherever this module passes it as slot content. lambda_1 is row-scoped
 * content showing the terms-and-conditions label, and lambda_2 draws a small, dimmed close icon.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R

object `ComposableSingletons$CasinoDailyOfferViewFactoryKt` {
    /**
     * The label is kept to one centred line, and text that is too long ends in an ellipsis. The
     * explicit 13.sp fontSize takes precedence over the size in noviTypo.h1, while the rest of
     * that style still applies.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.tncs), color = colorResource(R.color.white),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1, style = noviTypo.h1, modifier = Modifier)
    }

    /**
     * The tint keeps the hue of the dark grey resource but sets its alpha to 0.45, so the 14dp
     * icon draws at 45% opacity.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24), contentDescription = "",
            modifier = Modifier.size(14.dp),
            tint = colorResource(R.color.colorPrimaryGreyDark).copy(alpha = 0.45f))
    }
}
