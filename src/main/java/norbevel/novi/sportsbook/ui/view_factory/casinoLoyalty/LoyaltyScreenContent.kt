/*
 * Draws the casino loyalty screen from an optional view item. When the item exists, a full-size
 * box with a cropped background image holds a lazy list: a small spacer, the header image, then
 * one row per tier. An optional floating button sits over the list at the bottom. A LaunchedEffect
 * tied to the item's scroll distance then scrolls that same list state by the distance in pixels.
 * The loading view, if one is given, is invoked after all of this, whether or not an item exists.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem

/**
 * When viewItem is null, only the loading view is drawn; the factory draws the tier rows and the
 * bottom button.
 */
internal class LoyaltyScreenContent(
    private val viewItem: CasinoLoyaltyViewItem?,
    private val loadingView: (@Composable () -> Unit)?,
    private val factory: CasinoLoyaltyViewFactory
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        viewItem?.let { item ->
            val scrollDistancePx = toPx(item.scrollDistance)
            // Remembered so the scroll position survives recomposition and the effect scrolls the
            // list that is on screen.
            val state = rememberLazyListState()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painter = painterResource(
                            id = R.drawable.casino_loyalty_bg
                        ),
                        contentScale = ContentScale.Crop
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The outer padding keeps the list inside the caller's insets, while the 8dp
                // content padding insets the items inside the scrolling area.
                LazyColumn(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxWidth(),
                    state = state,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    reverseLayout = false,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        val tiersViewData = item.tiersViewData ?: emptyList()
                        item {
                            Spacer(modifier = Modifier.height(2.dp))
                        }
                        item {
                            CasinoLoyaltyHeaderImage(item)()
                        }
                        items(
                            count = tiersViewData.size,
                            itemContent = {
                                LoyaltyTierItemContent(
                                    items = tiersViewData,
                                    viewFactory = factory
                                )(it)
                            }
                        )
                    }
                )
                // Drawn after the list in the same Box, so the button lies above it, centred at
                // the bottom with 8dp side and 4dp bottom padding.
                item.bottomButton?.let {
                    factory.BottomFloatingButton(
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 4.dp
                            )
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.BottomCenter),
                        bottomButton = item.bottomButton
                    )
                }
            }
            // Scrolls the list by the configured distance whenever that distance changes
            LaunchedEffect(key1 = item.scrollDistance, block = {
                if (item.scrollDistance != 0.dp)
                    state.customAnimateScrollBy(scrollDistancePx)
            })
        }
        // Runs even when viewItem is null, so a loading state can show without any content.
        loadingView?.invoke()
    }
}
