/*
 * Renders the quick-withdrawal settings card: a bold heading, then a white rounded box holding a
 * collapsible row whose expanded body shows an optional success message, explanatory text, a
 * checkbox and save buttons. User actions leave through two routes. Checkbox toggles and
 * expand/collapse events are posted to the pipelines object, while button clicks go to
 * buttonsCallback paired with the model's flow. When the model reports time remaining, the
 * checkbox and buttons are hidden and the text is filled with the remaining-time parts.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

@Composable
fun WithdrawSettings(
    data: WithdrawSettingsModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextBold(R.string.account_menu_quick_withdrawal, 11)

    // Every toggle is tagged Withdrawal with InnerFlowTriggered.NoNeed whatever data.flow holds,
    // so the receiver tells this checkbox apart only by these fixed values and the checked flag.
    val pipelinesCallBackInnerFlowTriggered: (Boolean) -> Unit =
        { checked ->
            pipelines.checkBoxClicked.postValue(Triple(DetailsAccountDataFactory.FlowTriggered.Withdrawal, DetailsAccountDataFactory.InnerFlowTriggered.NoNeed, checked))
        }

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.white,
        roundCorners = 8,
        {
            // The expanded or collapsed state comes from data.isExpand. The row itself does not
            // own this state; expand events are only reported through expandCollapseCallBack.
            RowItemIconAndTextsWithCollapse(
                icon = data.icon,
                textValueNearIcon = data.title,
                textValue = stringResource(data.checkBoxTitle),
                expandedView = {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(8.dp))
                    if(data.serverResponse == true) {
                        // Shown only when serverResponse is exactly true, so null and false both
                        // hide it. The server's message is preferred, and the
                        // hardCodeServerMessage resource is used only when that message is null.
                        SuccessMessageView(
                            (data.serverResponseMessage ?: stringResource(data.hardCodeServerMessage))
                        )
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .size(8.dp))
                    }
                    WithdrawalInsideView(
                        data,
                        pipelinesCallBackInnerFlowTriggered
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp))
                    if(!data.hasTimeRemaining){
                        // The buttons are left out while time remains, which matches the hidden
                        // checkbox in WithdrawalInsideView.
                        BottomButtons(data.saveButtonState){
                            // A null flow drops the click without any callback, and a null flow
                            // drops expand events below in the same way.
                            data.flow?.let { flow ->
                                buttonsCallback(Pair(flow, it))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                },
                expandCollapseCallBack = {
                    data.flow?.let { flow ->
                        pipelines.expandCollapseEvent.postValue(Pair(flow, it))
                    }
                },
                changeExpandState = data.isExpand,
                textColor = data.valueTextColor,
                textColorForSecondText = data.valueTextColorExpandView,
                11
            )
        }
    )
}

/**
 * Draws the explanatory text and, only when no time remains, a checkbox row, so the setting cannot
 * be changed during a countdown.
 */
@Composable
private fun WithdrawalInsideView(
    model: WithdrawSettingsModel,
    pipelinesCallBackInnerFlowTriggered: (Boolean) -> Unit
) {
    // titleCollapsingView is used as a format string with three arguments from timeRemainingText.
    // A null triple gives three empty strings, so the resource is still formatted with three
    // arguments.
    val titleCollapsingViewText = if(model.hasTimeRemaining) {
        stringResource(
            model.titleCollapsingView,
            model.timeRemainingText?.first ?: "",
            model.timeRemainingText?.second ?: "",
            model.timeRemainingText?.third ?: ""

        )
    }
    else stringResource(model.titleCollapsingView)
    TextNormal(textValue = titleCollapsingViewText, 11, textColor = R.color.colorPrimaryGreyDark)
    if(!model.hasTimeRemaining) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checked state is read from model.checkBoxesValue, and each change is handed to
            // the callback, which posts it to the pipeline. The code here keeps no local checked
            // state.
            FilledCheckBox(
                Modifier.padding(end = 8.dp),
                isChecked = model.checkBoxesValue,
                onCheckedChange = { pipelinesCallBackInnerFlowTriggered(it) }
            )
            TextNormal(
                textValue = stringResource(model.checkBoxTitle),
                11,
                textColor = R.color.colorPrimaryGreyDark
            )
        }
    }
}
