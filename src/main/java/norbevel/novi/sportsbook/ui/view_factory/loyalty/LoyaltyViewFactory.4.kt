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

    // Completion row of a loyalty reward: connector lines with the left image, then the reward card.
    @Composable
    fun CompleteBeforeCurrent(model: RewardModel) {
        // IntrinsicSize.Min gives the row a finite height equal to its tallest child's minimum
        // height, which lets the left column's fillMaxHeight stretch the connector lines to the
        // full height of the reward card instead of collapsing or taking unbounded space.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 10.dp, end = 10.dp)) {
            Column(modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // The comparison with true is needed because the flag is nullable; a null
                    // value draws the solid divider, the same as false.
                    if (model.dotedLinesStart == true)

                        // The start connector is a fixed 30dp, so it always stops above the image,
                        // which begins at 20dp and overlaps its last 10dp.
                        DashedDivider(color = colorResource(id = model.lineStartColor), modifier = Modifier
                            .height(30.dp)
                            .fillMaxHeight())
                    else
                        Divider(
                            modifier = Modifier
                                .height(30.dp)
                                .width(3.dp),
                            color = colorResource(id = model.lineStartColor)
                        )
                    // This column is stacked in the same TopCenter box as the start connector and
                    // the image, so its divider is drawn underneath both and runs from the top
                    // down the full row height.
                    Column(
                        modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                    {
                        if (model.dotedLinesEnd == true)

                            // The 30dp top padding starts the dashed end line where the start
                            // connector stops, so the two segments meet without overlapping. The
                            // solid variant has no such offset and starts at the top behind the
                            // start line.
                            DashedDivider(
                                color = colorResource(id = model.lineEndColor),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp)
                            )
                        else
                            Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(3.dp),
                                color = colorResource(id = model.lineEndColor)
                            )
                    }
                    // The 20dp offset places the icon over the joint of the two connector lines;
                    // with no imageLeft the lines are drawn without a marker.
                    Column(modifier = Modifier.padding(top = 20.dp)) {
                        model.imageLeft?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "Dropdown Arrow",
                                modifier = Modifier
                                    .size(56.dp)
                            )
                        }
                    }
                }
            }

            // clip comes before background so the dark fill is cut to the 4dp rounded corners; in
            // the reverse order the fill would paint square corners.
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.colorPetrolDark)),
            )
            {
                Column(modifier = Modifier.wrapContentSize())
                {
                    Box(
                        Modifier
                            .wrapContentSize()
                            .paint(
                                painterResource(id = R.drawable.loyalty_n),
                                contentScale = ContentScale.FillBounds
                            )

                    )
                    {
                        Column(modifier = Modifier
                            .padding(12.dp)
                            .wrapContentSize())  {
                            Column(modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(id = R.color.white))
                            ) {
                                // toString() on a null heading shows the text "null" rather than
                                // hiding the label; the same applies to fromToPoints and awardText
                                // below.
                                Text(
                                    text = model.heading.toString(),
                                    modifier = Modifier.padding(2.dp),
                                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = openSansFamily
                                )
                            }

                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                                verticalAlignment = Alignment.CenterVertically)
                            {
                                // With weights 1 and 0.4 the text takes about 71% of the remaining
                                // width and the image column about 29%. For example, on 350dp the
                                // split is 250dp and 100dp, so the fixed 115dp image may be
                                // squeezed smaller by ContentScale.Fit.
                                Column(modifier = Modifier
                                    .weight(1f)) {
                                    Text(
                                        text = model.fromToPoints.toString(),
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 8.dp),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = openSansFamily
                                    )
                                    Text(
                                        text = model.awardText.toString(),
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 8.dp),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        fontFamily = openSansFamily
                                    )
                                }
                                // fillMaxWidth is limited by the weight, so the column still
                                // receives only its 0.4 share; End alignment keeps the image
                                // against the right edge.
                                Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.4f)
                                    .wrapContentHeight(),
                                    horizontalAlignment = Alignment.End)
                                {
                                    model.imageRight?.let {
                                        Image(
                                            painter = painterResource(id = it),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .width(115.dp)
                                                .height(78.dp),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The 1dp white line separates the artwork header from the info footer across the
                // full card width.
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color.White
                )
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()) {
                    Row(modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // An empty contentDescription marks the icon as decorative, so
                        // accessibility services skip it and read only the text next to it.
                        Image(painter = painterResource(id = R.drawable.ic_info_green),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 8.dp))

                        Text(
                            text = stringResource(R.string.stay_in_level),
                            modifier = Modifier.wrapContentSize(),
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
