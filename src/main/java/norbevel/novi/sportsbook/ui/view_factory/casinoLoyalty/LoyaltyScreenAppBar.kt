/*
 * Builds the casino loyalty screen's top app bar: a 52 dp, full-width bar painted with a
 * horizontal green gradient, whose contents come from ToolbarActions. The interaction source, view
 * factory and possibly null back-press dispatcher given at construction are passed on unchanged to
 * ToolbarActions, which decides how they are used.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

internal class LoyaltyScreenAppBar(
    private val interactionSource: MutableInteractionSource,
    private val viewFactory: CasinoLoyaltyViewFactory,
    private val onBackPressedDispatcher: OnBackPressedDispatcher?
) {

    @Composable
    operator fun invoke() {
        // The gradient is drawn through a background modifier, so backgroundColor is transparent
        // to keep the bar's own surface from covering it and elevation is 0 dp to drop its shadow;
        // zero content padding lets the actions reach the bar's edges.
        TopAppBar(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(id = R.color.casino_loyalty_app_bar_green),
                            colorResource(id = R.color.casino_loyalty_app_bar_dark_green)
                        )
                    )
                ),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp),
            content = {
                ToolbarActions.ToolbarActions(
                    source = interactionSource,
                    factory = viewFactory,
                    dispatcher = onBackPressedDispatcher
                )
            }
        )
    }
}
