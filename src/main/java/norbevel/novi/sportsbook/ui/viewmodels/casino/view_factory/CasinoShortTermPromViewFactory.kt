/*
 * Renders the casino short-term promotion from a ViewState: a spinner while loading, a translucent
 * card for a loaded item, and nothing otherwise. In the card, a tap on the area posts the item's
 * button action through SelectedPromotionClick, and a tap on the Button posts its T&Cs action
 * through TnCsClick, both into the factory's pipelines. Two standalone composables draw an opt-in
 * status chip from a pair of resource ids and an action button whose state picks caption, arrow or
 * spinner and blocks taps while loading.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.views.openSansFamily

class CasinoShortTermPromViewFactory(pipelines: ShortTermPipeLines) :
    BaseViewFactory<ShortTermPipeLines, CasinoShortTermPromViewItem>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<CasinoShortTermPromViewItem>) {
        // Error and any other state draw nothing, so the slot shows no content rather than a
        // message.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ItemComposable(item = viewstate.result)
            is ViewState.Error -> {}
            else -> {}
        }
    }

    /**
     * The item may be null; the caption then shows empty text and both click handlers post null
     * actions.
     */
    @Composable
    fun ItemComposable(item: CasinoShortTermPromViewItem?) {
        // Padding comes before clip and background, so the 16dp margin stays outside the tinted
        // area: the 4dp-rounded, 8%-white card is drawn only inside the padding.
        val modifier = Modifier
            .wrapContentHeight(Alignment.Top)
            .padding(16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.white).copy(alpha = 0.08f))

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn {
                item {
                    // The whole block is clickable for the promotion action; taps that land on the
                    // Button go to the Button's own onClick, which posts the T&Cs action instead.
                    Column(
                        modifier = Modifier.clickable(
                            onClick = SelectedPromotionClick(this@CasinoShortTermPromViewFactory, item)
                        )
                    ) {
                        // Both handlers are created anew on each recomposition and capture the
                        // current item, so they post whatever item this composition received.
                        Button(onClick = TnCsClick(this@CasinoShortTermPromViewFactory, item)) {
                            ButtonCaption(item)
                        }
                    }
                }
            }
        }
    }

}

/**
 * Draws a small rounded chip with an icon followed by a label, on a 10%-alpha white background
 * sized to its content.
 */
@Composable
fun OptInStatusComposable(
    optInStatus: Pair<Int, Int>,
    modifier: Modifier
) {

    // The pair is read by position: first is the string resource id for the label, second the
    // drawable resource id for the icon.
    val (
        titleResource,
        resourcePainter
    ) = optInStatus

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.whiteWith10Alpha))
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp icon is cropped to fill its box, and the label sits 4dp after it at 11sp.
            Image(
                painter = painterResource(id = resourcePainter),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(id = titleResource),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                color = colorResource(id = R.color.colorWhite),
                fontSize = 11.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Draws a box with 4dp rounded corners that acts as a button; buttonData.first is the state that
 * picks the content, and buttonData.second is the optional caption.
 */
@Composable
fun ActionButtonComposable(
    buttonData: Pair<ActionButtonState, String?>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.odd_view_price_brighter,
        roundCorners = 4,
        modifier = modifier
            .clickable {
                // While loading, taps are swallowed here, so onClick cannot fire again until the
                // state changes.
                if (buttonData.first == ActionButtonState.Loading) return@clickable
                onClick()
            }, viewInside = {


        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any state other than Loading shows the caption, with a null caption shown as
                // empty text.
                if (buttonData.first != ActionButtonState.Loading) {
                    // weight(1f, fill = false) lets the caption shrink and ellipsize when space
                    // runs short, leaving room for the arrow, without stretching a short caption,
                    // so the row stays centered.
                    Text(
                        text = buttonData.second ?: "",
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(id = R.color.topTextColor).copy(alpha = 0.8f),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = noviTypo.h1
                    )

                    // Only DefaultWithArrow appends an 8dp gap and a 7.4 by 12dp arrow after the
                    // caption.
                    if (buttonData.first == ActionButtonState.DefaultWithArrow) {
                        Spacer(Modifier.size(8.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_next_arrow),
                            contentDescription = "",
                            modifier = Modifier.size(width = 7.4.dp, height = 12.dp),
                            tint = colorResource(id = R.color.colorPrimaryGreyDark)
                        )
                    }
                } else {
                    // Loading replaces caption and arrow with a 16dp spinner drawn with a 2dp
                    // stroke.
                    CircularProgressIndicator(
                        modifier = Modifier.size(
                            16.dp
                        ),
                        color = colorResource(id = R.color.colorPrimaryGreyDark),
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    })
}
