package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

class LoyaltyViewFactory : BaseViewFactory() {

    // Status card for an ended reward: background image with heading, points range,
    // award text and an optional gift image on the right.
    @Composable
    fun EndedStatus(
        model: RewardModel
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = 10.dp,
                    end = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )

        {

            // One shape is shared so the card and the heading label use the same 4dp corner
            // radius.
            val shape = RoundedCornerShape( 4.dp)
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp)
                .alpha(model.alpha)
                .clip(shape)
                .background(colorResource(id = R.color.colorPetrolDark))
            ) {
                Box(modifier = Modifier) {

                    // matchParentSize sizes the background to the Box after the text column is
                    // measured, so the image never makes the card taller than its content;
                    // FillBounds stretches it to that size without keeping aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.loyalty_end_bg),
                        contentDescription = "asda",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds

                    )

                    Column(
                        modifier = Modifier
                            .padding(12.dp)
                            .wrapContentSize()) {
                        // The heading sits in its own wrapped, clipped white column so the white
                        // label is only as wide as the heading text, not the card.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(shape)
                                .background(colorResource(id = R.color.white))
                        ) {
                            Text(
                                text = "${model.heading}",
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
                            verticalAlignment = Alignment.CenterVertically) {
                            Column(){
                                Text(
                                    text = "${model.fromToPoints}",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.white),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFamily
                                )

                                Text(
                                    text = "${model.awardText}",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.white),
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = openSansFamily
                                )
                            }

                            // fillMaxWidth takes whatever width the points and award column
                            // leaves, and End alignment pushes the gift image to the right edge.
                            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                horizontalAlignment = Alignment.End
                                ) {
                                // The right-hand image is always the fixed gift drawable;
                                // imageRight only decides whether it is drawn, its own value is
                                // never used.
                                if (model.imageRight != null) {
                                    Image(
                                        painter = painterResource(id = R.drawable.loyalty_gift_open),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(115.dp)
                                            .height(78.dp)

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
