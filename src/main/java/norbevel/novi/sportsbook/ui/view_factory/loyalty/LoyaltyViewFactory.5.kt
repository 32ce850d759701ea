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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.fragments.loyalty.StatusLoyalty
import norbevel.novi.sportsbook.ui.views.openSansFamily

class LoyaltyViewFactory : BaseViewFactory() {
    @Composable
    fun CompletedPendingStatus(model: RewardModel) {
        // IntrinsicSize.Min sizes the row to its tallest child, the card, which lets the timeline
        // column fill exactly that height instead of being unbounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
            ) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // First 30dp of the timeline line, in lineStartColor; the Box stacks it under
                    // the end segment and the icon, all aligned to the top centre.
                    Divider(
                        color = colorResource(id = model.lineStartColor),
                        modifier = Modifier
                            .height(30.dp)
                            .width(3.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .wrapContentSize()
                    ) {
                        // fillMaxHeight resolves against the row height fixed by
                        // IntrinsicSize.Min, and the 30dp top padding starts this line where the
                        // 30dp start line ends, so the two segments read as one continuous
                        // timeline.
                        Divider(
                            color = colorResource(id = model.lineEndColor),
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(top = 30.dp)
                                .width(3.dp)
                        )
                    }
                    // The 20dp top offset places the 56dp icon over the point where the start and
                    // end line segments meet (30dp), so the icon covers the join.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        // With no imageLeft only the two line segments are drawn and the timeline
                        // column shrinks to the 3dp line width.
                        model.imageLeft?.let { imageLeft ->
                            Image(
                                modifier = Modifier.size(56.dp),
                                painter = painterResource(id = imageLeft),
                                contentDescription = "Dropdown Arrow"
                            )
                        }
                    }
                }
            }
            // One shape is shared so the outer card and the heading chip get the same 4dp rounded
            // corners.
            val roundShapeUpdated = RoundedCornerShape(4.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 16.dp)
                    .alpha(model.alpha)
                    .clip(roundShapeUpdated)
                    .background(colorResource(id = R.color.grey_light_ten_percent_trans))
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
                            .clip(roundShapeUpdated)
                            .background(colorResource(id = R.color.white))
                    ) {
                        // toString() turns a null heading into the text "null" rather than
                        // failing.
                        Text(
                            text = model.heading.toString(),
                            modifier = Modifier.padding(2.dp),
                            color = colorResource(id = R.color.colorPrimaryGreyDark),
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight.Bold, fontSize = 11.sp
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // Weight 1f against the 0.3f image column gives the text about 77% of the
                        // row width when the Pending image column is present; otherwise it takes
                        // the full width.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                text = model.fromToPoints.toString(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 8.dp),
                                color = colorResource(id = R.color.colorPrimaryGreyDark),
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight.SemiBold, fontSize = 13.sp
                            )
                            // The award text appears only for Pending; other statuses show just
                            // the points range.
                            if (model.status == StatusLoyalty.Pending) {
                                Text(
                                    text = model.awardText.toString(),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                                    fontFamily = openSansFamily,
                                    fontWeight = FontWeight.Bold, fontSize = 14.sp
                                )
                            }
                        }

                        // The right image column exists only for Pending, so for other statuses
                        // the text column alone takes the whole row.
                        if (model.status == StatusLoyalty.Pending) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End,
                                modifier = Modifier
                                    .weight(.3f)
                                    .wrapContentHeight()
                            ) {
                                // With no imageRight the column stays, reserving its 0.3 weight
                                // share as empty space.
                                model.imageRight?.let { imageRight ->
                                    Image(
                                        modifier = Modifier
                                            .width(40.dp)
                                            .height(40.dp),
                                        painter = painterResource(
                                            id = imageRight
                                        ), contentDescription = ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
