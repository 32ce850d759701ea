package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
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
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycGrIconTextModel
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel
import kotlin.Pair

class KycViewFactory : BaseViewFactory() {

    @Composable
    fun IconWithTextView(model: KycGrIconTextModel){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is optional: with a null icon only the text is rendered, still centered in
            // the row. The null check guards the !! below, which re-reads the property because a
            // smart cast is not applied to it.
            if (model.icon != null) {
                Icon(
                    painter = painterResource(model.icon!!),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(
                            end = 8.dp
                        ),
                    tint = Color.Black
                )
            }
            // The text is always shown and model.text must be a valid string resource id.
            Text(
                text = stringResource(model.text),
                style = TextStyle(
                    color = colorResource(id = R.color.topTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.open_sans_bold))
                )
            )
        }
    }

    @Composable
    private fun CardListView(model: KycCardModel, cardImageIcon: Int) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    (pipelines as KycPipelines).ixrerexCardClicked.postValue(
                        Pair(
                            model.cardId,
                            model.cardsVerification
                        )
                    )
                }
                .drawBehind(
                    cardListViewBackground(model, colorResource(id = R.color.partialComponentDisabledBackground))
                ),
            backgroundColor = colorResource(id = R.color.datePickerBackground),
            elevation = 0.dp,
            content = {
                CardListViewContent(cardImageIcon, model)
            }
        )
    }

    @Composable
    private fun CardListEmptyView(model: CardsViewModel) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .drawBehind(
                    cardListEmptyViewBackground(colorResource(id = R.color.partialComponentDisabledBackground))
                ),
            backgroundColor = colorResource(id = R.color.white),
            elevation = 0.dp,
            content = {
                CardListEmptyViewContent(model)
            }
        )
    }

}
