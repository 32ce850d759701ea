package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel

class KycViewFactory : BaseViewFactory() {

    /**
     * This shows the number with a "Step " prefix. A null modifier falls back to 16dp padding on
     * the start, end and top. Text size is in sp.
     */
    @Composable
    private fun TitleView(step: Int, modifier: Modifier? = null, textSize: Int = 12) {
         Text(
             text = "Step $step",
             modifier = modifier ?: Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
             style = TextStyle(
                     color = colorResource(R.color.topTextColor),
                     fontSize = textSize.sp,
                     fontWeight = FontWeight.Bold,
                     fontFamily = FontFamily(Font(resId = R.font.open_sans_bold))
             )
         )
    }

    /**
     * This is the same style as the step overload, but it shows the given text unchanged.
     */
    @Composable
    private fun TitleView(text: String, modifier: Modifier? = null, textSize: Int = 12) {
        Text(
                text = text,
                modifier = modifier ?: Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                style = TextStyle(
                        color = colorResource(R.color.topTextColor),
                        fontSize = textSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(resId = R.font.open_sans_bold))
                )
        )
    }

    @Composable
    internal fun KycCardsView(model: CardsViewModel) {
        TitleView(stringResource(model.titleText ?: 0))
        // A null card list shows the empty-state view. A non-null but empty list shows nothing
        // below the title.
        when(val cards = model.cardsWrapperModel) {
            null -> CardListEmptyView(model)
            else -> cards.forEach {
                // Each card gets the model's icon, or the default card icon when none is set.
                CardListView(it, model.icon ?: R.drawable.ic_card)
            }
        }
    }

    @Composable
    internal fun KycStepView(model: IxrerexDocBodyModel) {
        // colorResource can only be called from a composable, so the colour is read here and
        // captured, because the drawBehind lambda is not composable.
        val disabledColor = colorResource(R.color.partialComponentDisabledBackground)
        // Modifier order matters here. Padding comes first, so the white background, the click
        // area and the drawn lines all use the inset box, not the full width.
        Card(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
                        .background(colorResource(R.color.white), RoundedCornerShape(4.dp))
                        .clickable(onClick = {
                            model.onStepClicked()
                        }
                        )
                        .drawBehind {
                            //draw bottom border
                            drawLine(
                                    color = disabledColor,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = 5f
                            )
                            //draw side indicator
                            drawLine(
                                    color = model.markerColor,
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, size.height),
                                    strokeWidth = 10f
                            )
                        }
                        .testTag(model.locators ?: ""),
                elevation = 0.dp
        ) {

            Row(
                    modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The null check lets imageId smart-cast to a non-null id for painterResource.
                // Without an image, the text column starts at the row's left padding.
                if (model.imageId != null)
                Image(painterResource(model.imageId),
                        contentDescription = null,
                        modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                )
                Column(
                        modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth()
                                .padding(start = 10.dp)
                ) {


                    model.title?.let {
                        // This uses the title default modifier, so its 16dp start padding adds to
                        // the column's 10dp.
                        TitleView(it)
                    }
                    // The description is indented the same 16dp as the title, so the two stay
                    // aligned.
                    model.description?.let {
                        Text(
                                it,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                                style = TextStyle(
                                        color = colorResource(R.color.contentTextColor),
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Thin,
                                        fontFamily = FontFamily(Font(resId = R.font.open_sans))
                                )
                        )
                    }
                }
            }
        }
    }
}
