/*
 * Draws one road-map card for a casino item as a Compose layout: an image fills the back, and a
 * gradient-tinted column on top holds a provider logo, the title, a countdown row and action
 * buttons. Visual pieces (the countdown cells and their modifiers) come from the passed
 * CasinoRoadMapViewFactory, and the click handlers are built from the same factory, the item and
 * one coroutine scope. A null item still renders, with empty text and images given a null source.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import coil.compose.rememberAsyncImagePainter

/**
 * The card shows only what the item already holds and does not compute the countdown itself, so
 * the caller must supply a fresh item for the numbers to change.
 */
@Composable
fun RoadMapCardContent(
    item: CasinoRoadMapItem?,
    factory: CasinoRoadMapViewFactory,
    shouldShowLearnMore: Boolean
) {
    // TopStart alignment stacks the background image and the overlay column from the same corner,
    // with the column drawn on top because it comes second.
    Box (
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scaling fills the full width without distortion, trimming the image edges when its
        // aspect ratio differs from the card's.
        Image(
            painter = rememberAsyncImagePainter(item?.getImageUrl()),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // SpaceBetween pushes the logo to the top and the button row to the bottom, sharing the
        // leftover height between the children.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colorStops = arrayOf(
                            0.0f to colorResource(id = R.color.scooter_color),
                            0.7f to colorResource(id = R.color.opacity_violet),
                            1.0f to colorResource(id = R.color.trans_violet)
                        )
                    )
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // The logo is capped at 30 dp tall, and its padding is taken out of that height, so
            // the visible logo is 20 dp tall after the 10 dp top padding.
            Image(
                modifier = Modifier
                    .height(30.dp)
                    .padding(
                        start = 4.dp,
                        top = 10.dp
                    ),
                painter = rememberAsyncImagePainter(item?.getImageUrlProvider()),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            Text(
                text = item?.title ?: "",
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        top = 8.dp
                    ),
                color = colorResource(id = R.color.colorWhite),
                fontSize = 15.sp,
                style = noviTypo.h1
            )
            // The countdown row holds a date cell followed by four unit cells; any missing value
            // becomes an empty string rather than hiding its cell, so the row keeps five cells.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(
                        start = 2.dp,
                        top = 2.dp
                    )
                    .fillMaxWidth(),
            ) {
                // This cell uses the factory's modifierInit and its own time composable, while the
                // four unit cells below share modifierTotal.
                factory.CountDownComposableTime(
                    title = item?.dateTitle ?: "",
                    valueTime = item?.dateTitleHour ?: "",
                    modifier = factory.modifierInit
                )
                factory.CountDownComposable(
                    title = stringResource(id = R.string.days),
                    valueTime = item?.daysValue?.value ?: "",
                    modifier = factory.modifierTotal
                )
                factory.CountDownComposable(
                    title = stringResource(id = R.string.hours),
                    valueTime = item?.hoursValue?.value ?: "",
                    modifier = factory.modifierTotal
                )
                factory.CountDownComposable(
                    title = stringResource(id = R.string.minutes),
                    valueTime = item?.minutesValue?.value ?: "",
                    modifier = factory.modifierTotal
                )
                factory.CountDownComposable(
                    title = stringResource(id = R.string.seconds),
                    valueTime = item?.secondsValue?.value ?: "",
                    modifier = factory.modifierTotal
                )
            }
            // With weight(1f, fill = false) the button row may take the height left over in the
            // column but is measured only as tall as its buttons.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This one scope is tied to the card's place in the composition, so coroutines
                // launched from either button are cancelled when the card leaves the screen.
                val scope = rememberCoroutineScope()
                // The click handler gets the possibly null item, so any null handling on click
                // rests with OpenGameAction.
                Button(
                    onClick = OpenGameAction(
                        scope = scope,
                        factory = factory,
                        roadMapItem = item
                    ),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 4.dp
                        ),
                    elevation = null,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(
                            id = R.color.white
                        )
                    ),

                    content = `ComposableSingletons$CasinoRoadMapViewFactoryKt`.lambda_3
                )
                // The learn-more button is added only when the caller asks for it; otherwise the
                // row holds the single open-game button.
                if (shouldShowLearnMore) {
                    Button(
                        onClick = LearnMoreAction(
                            scope = scope,
                            factory = factory,
                            roadMapItem = item
                        ),
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                top = 4.dp
                            ),
                        elevation = null,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(
                                id = R.color.white
                            ).copy(alpha = 0.2f)
                        ),

                        content = `ComposableSingletons$CasinoRoadMapViewFactoryKt`.lambda_4
                    )
                }
            }
        }
    }
}
