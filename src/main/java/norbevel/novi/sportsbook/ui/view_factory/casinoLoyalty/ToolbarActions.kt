/*
 * Draws a transparent toolbar row that fills its container, with a back arrow at the start and a
 * help icon at the end. Tapping the arrow asks the dispatcher to handle a back press and does
 * nothing when the dispatcher is null. Tapping the help icon posts Unit to the factory's
 * infoButtonEvent pipeline, the same actions BackPressAction and InfoButtonClickAction perform,
 * written inline here. The caller supplies the interaction source used by the help icon's click
 * handling.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R

object ToolbarActions {
    @Composable
    fun ToolbarActions(
        source: MutableInteractionSource,
        factory: CasinoLoyaltyViewFactory,
        dispatcher: OnBackPressedDispatcher?
    ) {
        // With exactly two children, SpaceBetween puts the back button at the start edge and the
        // help icon at the end; fillMaxHeight takes whatever height the caller's container gives.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // IconButton gives the back arrow its ripple and touch area; the 8 dp padding and
            // circle clip apply only to the inner icon drawing.
            IconButton(
                onClick = {
                    dispatcher?.onBackPressed()
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Toolbar back icon",
                        tint = Color.White,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clip(shape = CircleShape)
                    )
                }
            )
            // Clickable with a null indication shows no ripple, yet press interactions still reach
            // the caller's source; because clickable comes before padding and clip, the tap area
            // includes the 8 dp end padding and is not clipped to the circle.
            Icon(
                painter = painterResource(R.drawable.help_icon_loyalty),
                contentDescription = "Toolbar info icon",
                modifier = Modifier.clickable(
                    indication = null,
                    interactionSource = source,
                    onClick = {
                        factory.pipelines.infoButtonEvent.postValue(Unit)
                    }
                ).wrapContentHeight()
                    .padding(end = 8.dp)
                    .clip(shape = CircleShape),
                tint = Color.White
            )
        }
    }
}
