/*
 * Lays out the loyalty top bar as a transparent row filling the bar, holding a back button, a logo
 * and a help icon. SpaceBetween pushes the first child to the start, the last to the end and
 * leaves the logo between them. Neither click acts on its own: the back button posts true to
 * onBackAction, and the help icon posts an "info" ActionButtonOffer carrying the item's
 * tncButtonLink to infoButton. Whatever observes those pipelines decides what happens next.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer

/**
 * Top bar row body; its clicks post to the factory's LoyaltyPipeLines.
 */
internal class LoyaltyViewFactoryTopBarContent(
    private val factory: LoyaltyViewFactory,
    private val item: LoyaltyViewItem
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        val modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Transparent)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button's content block is empty, so only its touch target and click behaviour
            // appear in the row.
            IconButton(
                onClick = {
                    factory.pipelines.onBackAction.postValue(true)
                },
            ) {

            }
            // The logo has no click handler and only sits between the two tappable children.
            Icon(
                painterResource(id = R.drawable.ic_logo_toolbar_n),
                "Back",
                tint = Color.White,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(end = 0.dp),
            )
            Icon(
                painterResource(id = R.drawable.help_icon_loyalty),
                "Back",
                tint = Color.White,
                modifier = Modifier
                    .clickable {
                        // The link is read from item at click time, so the value posted is
                        // whatever this instance was built with.
                        factory.pipelines.infoButton
                            .postValue(
                                ActionButtonOffer(
                                    "info",
                                    item.tncButtonLink
                                )
                            )
                    }
                    .wrapContentHeight()
                    .padding(end = 25.dp)
                    .clip(CircleShape)
            )
        }
    }
}
