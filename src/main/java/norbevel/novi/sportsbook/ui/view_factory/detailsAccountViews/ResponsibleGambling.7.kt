package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

// Lays out the limit information text and its cancel and activate actions
// for a responsible gambling limit.
@Composable
fun LimitInfoView(
    model: LimitsNotificationChangeViewModel?,
    cancelFilterCallBack: (Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit,
    approveFilterCallBack: (Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit
) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp), verticalArrangement = Arrangement.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null model or null infoText falls back to R.string.empty, so the row still lays
            // out without text.
            TextNormal(
                text = stringResource(id = model?.infoText ?: R.string.empty),
                textSize = 11,
                R.color.topTextColor
            )
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(4.dp))
            // The limit text appears only when the first part of limitFormatted is non-null, and
            // then its unit string resource is appended; otherwise an empty string is shown.
            TextNormal(text = model?.limitFormatted?.first?.let {
                it + stringResource(id = model.limitFormatted?.second ?: R.string.empty)
            } ?: "", textSize = 11, R.color.topTextColor)
        }

        // The date value is passed as the format argument of the date string resource; a null
        // model falls back to R.string.empty with an empty argument.
        TextNormal(
            text = stringResource(model?.dateText ?: R.string.empty, model?.dateValue ?: ""),
            textSize = 11,
            R.color.topTextColor
        )
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(8.dp))

        // SpaceBetween pushes cancel to the start and activate to the end of the row.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.Top) {
                TextBold(textId = R.string.picker_cancel, textSize = 11, modifier = Modifier.clickable {
                    // Both actions pass the id and flow as a Pair, either of which may be null
                    // when the model is null; the receiver has to handle null values.
                    cancelFilterCallBack(Pair((model?.id), model?.flow))
                })
            }
            // The activate action is drawn only when takeAction is exactly true; a null model or a
            // null or false takeAction shows the cancel action alone.
            if(model?.takeAction == true) {
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .size(4.dp)
                )
                Row(verticalAlignment = Alignment.Top) {
                    TextBold(
                        textId = R.string.limit_activate,
                        textSize = 11,
                        modifier = Modifier.clickable {
                            approveFilterCallBack(Pair(model?.id,model?.flow))
                        })
                }
            }
        }
    }
}
