/*
 * Holds four row-scoped composable text lambdas in one object, so each instance is created once
 * and reused. They form two identical pairs. lambda_1 and lambda_3 render the play-now label in
 * the primary colour with the h1 style, and lambda_2 and lambda_4 render the learn-more label in
 * white with the body1 style.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R

object `ComposableSingletons$CasinoRoadMapViewFactoryKt` {
    /**
     * The fixed 12.sp takes precedence over the font size in noviTypo.h1, while the rest of that
     * style still applies.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.play_now), color = colorResource(R.color.colorPrimary), fontSize = 12.sp,
            style = noviTypo.h1, modifier = Modifier)
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.learn_more), color = colorResource(R.color.colorWhite), fontSize = 12.sp,
            style = noviTypo.body1, modifier = Modifier)
    }

    /**
     * This renders the same as lambda_1, because passing the id by name or by position to
     * stringResource makes no difference.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.play_now), color = colorResource(R.color.colorPrimary), fontSize = 12.sp,
            style = noviTypo.h1, modifier = Modifier)
    }

    /**
     * This renders the same as lambda_2, in white with the body1 style at 12.sp.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.learn_more), color = colorResource(R.color.colorWhite), fontSize = 12.sp,
            style = noviTypo.body1, modifier = Modifier)
    }
}
