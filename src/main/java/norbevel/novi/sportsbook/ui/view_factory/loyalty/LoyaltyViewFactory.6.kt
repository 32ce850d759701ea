package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

class LoyaltyViewFactory : BaseViewFactory() {

    // Reward status card: a vertical timeline with the left image, next to a card with the
    // heading, points, last completed progress and the current progress text.
    @Composable
    fun CurrentLastCompletedStatus(model: RewardModel) {
        // IntrinsicSize.Min sizes the row to its tallest child's minimum height; without it the
        // timeline column's fillMaxHeight would have no bounded height to fill and the end line
        // could not stretch to match the card.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            // The timeline column is only as wide as its widest child, the 56dp icon, and
            // stretches to the row height set by the card.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Start line, end column and icon are stacked in one Box and aligned to the top
                // centre, so they overlap on a shared vertical axis.
                Box(contentAlignment = Alignment.TopCenter)
                {
                    // Nullable flag compared to true, so null falls through to the solid line, the
                    // same as false.
                    if (model.dotedLinesStart == true)
                    {
                        DashedDivider(
                            color = colorResource(id = model.lineStartColor),
                            modifier = Modifier.height(30.dp)
                        )

                    }
                    else
                    {
                        androidx.compose.material.Divider(
                            modifier = Modifier
                                .height(30.dp)
                                .width(3.dp),
                            color = colorResource(id = model.lineStartColor),
                        )
                    }

                    Column(modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally ) {

                        // The end segment fills the column height but starts 30dp down, below the
                        // 30dp start segment, so the two lines meet end to end instead of
                        // overlapping.
                        if (model.dotedLinesEnd == true) {
                            DashedDivider(
                                color = colorResource(id = model.lineEndColor),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp),
                            )
                        } else {
                            androidx.compose.material.Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp)
                                    .width(3.dp),
                                color = colorResource(id = model.lineEndColor)
                            )
                        }

                    }

                    // Drawn last in the Box, so the icon sits on top of both line segments; the
                    // 20dp top padding places it just inside the 30dp start segment.
                    Column (modifier = Modifier.padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // No icon is drawn when imageLeft is null; the line segments still render.
                        model.imageLeft?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "Dropdown Arrow",
                                modifier = Modifier
                                    .size(56.dp) // Set the size of the icon
                            )
                        }
                    }
                }


            }

                // The modifier order matters: padding is applied before clip and background, so
                // the dark rounded background starts 10dp in from the timeline and 16dp down
                // rather than filling the padding.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 10.dp, top = 16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(id = R.color.colorPetrolDark))
                ) {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.wrapContentSize()
                    ) {


                        // FillBounds stretches the drawable to the Box's measured size, ignoring
                        // its aspect ratio, so the background always covers the whole text block.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .paint(
                                    painterResource(id = R.drawable.loyalty_n),
                                    contentScale = ContentScale.FillBounds

                                ), contentAlignment = Alignment.TopStart
                        ) {

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .padding(12.dp)
                                    .wrapContentSize()
                            ) {

                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(colorResource(id = R.color.white))
                                ) {
                                    Text(
                                        modifier = Modifier.padding(2.dp),
                                        text = model.heading.toString(),
                                        color = colorResource(id = R.color.colorPrimaryGreyDark),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )
                                }

                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()

                                ) {

                                    // Weights 1f and 0.6f split the row width 1 : 0.6 between the
                                    // text and the right image, giving the text about 62%.
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                        modifier = Modifier
                                            .weight(1f)
                                    ) {
                                        Text(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .padding(top = 8.dp),
                                            text = model.fromToPoints.toString(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = openSansFamily
                                        )


                                        Text(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .padding(top = 8.dp),
                                            text = model.awardText.toString(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 24.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            fontFamily = openSansFamily
                                        )
                                    }

                                    // fillMaxWidth is capped by the weight, so this column takes
                                    // only its 0.6 share of the row.
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.End,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(0.6f)
                                            .wrapContentHeight()
                                    ) {
                                        // The right image is fixed at 115x78dp and may be wider
                                        // than its weighted share on narrow screens; it is omitted
                                        // when imageRight is null.
                                        model.imageRight?.let {
                                            Image(
                                                painter = painterResource(id = it),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .width(115.dp)
                                                    .height(78.dp),

                                            )

                                        }

                                    }
                                }

                                // A null list is passed as empty, so the row renders with no items
                                // rather than being skipped.
                                ImagesRow(model.listItemsLastCompleted ?: emptyList())

                                Box(
                                    contentAlignment = Alignment.TopStart
                                ) {

                                    // Null progress shows an empty bar. Progress is a fraction in
                                    // which 0f is empty and 1f is full, so 0.25f fills a quarter
                                    // of the width.
                                    LinearProgressIndicator(
                                        modifier = Modifier
                                            .padding(top = 4.dp)
                                            .height(8.dp)
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(4.dp)),
                                        color = colorResource(id = R.color.white),
                                        progress = model.progressCurrent ?: 0f,
                                        backgroundColor = colorResource(id = R.color.whiteWith50Alpha),
                                    )

                                    // Drawn after the indicator in the same Box, so the markers
                                    // paint over the bar; it gets the same list as ImagesRow,
                                    // which keeps markers and images matched item for item.
                                    DividerLinearRow(
                                        model.listItemsLastCompleted ?: emptyList()
                                    )
                                }

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()

                                ) {

                                    // creditsFrom is concatenated as-is; a null value would show
                                    // as the text "null" before the label.
                                    Text(
                                        modifier = Modifier.padding(top = 4.dp),
                                        text = model.creditsFrom
                                                + " "+
                                                stringResource(R.string.points_loyalty),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )

                                    // The two point labels are pushed to opposite ends by
                                    // SpaceBetween, under the start and end of the progress bar.
                                    Text(
                                        modifier = Modifier.padding(top = 4.dp),
                                        text = model.creditsTo
                                                + " "+
                                                stringResource(R.string.points_loyalty),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )
                                }
                            }
                        }

                    }


                    // Separates the award section above from the progress text footer below.
                    androidx.compose.material.Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),
                        color = Color.White
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()

                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth()
                        ) {


                            Image(
                                painter = painterResource(id = R.drawable.ic_info_green),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp)

                            )

                            // The weight lets the text take the space left after the info icon and
                            // wrap instead of pushing the icon out.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.8f),
                                text = model.progressCurrentText.toString(),
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFamily
                            )
                        }
                    }


                }




        }
    }
}
