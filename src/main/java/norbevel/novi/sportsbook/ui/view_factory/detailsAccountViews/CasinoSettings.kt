/*
 * Renders the casino settings section of the account details screen from a CasinoSettingsModel: a
 * bold title, then one rounded white card per inner model, each holding a collapsible icon row.
 * The expanded body can show a success message, a subtitle, a spinner and bottom buttons. No user
 * action is handled here. Spinner picks and expand or collapse toggles are posted through the
 * pipelines' postValue, and button clicks go to buttonsCallback paired with the inner model's
 * flow. What is shown, such as whether a row is expanded and which spinner item is selected, is
 * read from the model on each composition rather than held in local state.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsInnerModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

/**
 * Emits its children straight into the caller's layout without a container of its own, so the
 * caller decides how the title and cards are arranged.
 */
@Composable
fun CasinoSettings(
    model: CasinoSettingsModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit,
): Unit {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextBold(textValue = model.title, fontSize = 12)
    // A null list leaves only the title. Each inner model gets an 8dp gap above its own card.
    model.casinoInnerFlowList?.forEach { innerModel ->
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        ItemsView(
            model = innerModel,
            pipelines = pipelines,
            buttonsCallback = buttonsCallback
        )
    }
}

@Composable
private fun ItemsView(
    model: CasinoSettingsInnerModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit,
) {
    // Each inner model is wrapped in its own white card with rounded corners, with the row drawn
    // inside it.
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.white,
        roundCorners = 8, viewInside = {
        ExpandedView(
            model = model,
            pipelines = pipelines,
            buttonsCallback = buttonsCallback
        )
    })
}

@Composable
private fun ExpandedView(
    model: CasinoSettingsInnerModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit,
) {
    // The row is drawn only when both iconStart and title are non-null. Otherwise the card from
    // ItemsView stays empty.
    model.iconStart?.let { iconStart ->
        model.title?.let { title ->
            RowItemIconAndTextsWithCollapse(
                icon = iconStart,
                textValueNearIcon = title,
                textValue = model.valueText ?: "",
                expandedView = {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(8.dp))
                    if (model.callResponseIsSuccessful == true) {
                        // This banner appears only when callResponseIsSuccessful is exactly true,
                        // so null counts as false. The message from the model takes precedence,
                        // and the string resource hardCodeResponseMessage is used only when
                        // callResponseMessage is null.
                        val text: String =
                            model.callResponseMessage ?: stringResource(id = model.hardCodeResponseMessage)
                        SuccessMessageView(message = text)
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .size(16.dp))
                    }
                    model.subTitle?.let {
                        // The spinner and buttons are nested inside this block. Without a subtitle
                        // neither appears, and without spinnerList the buttons are hidden too.
                        TextBold(textValue = it, fontSize = model.textSize)
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .size(4.dp))
                        // A pick is posted as a Triple: the item's flow, or Unknown when flow is
                        // null, then InnerFlowTriggered.NoNeed, then the chosen string wrapped in
                        // SpinnerLimit. A pick on an item without a flow is therefore still
                        // posted.
                        model.spinnerList?.let { list ->
                            SpinnerInsideBoxWithRoundCorners(
                                availableQuantities = list,
                                selectedItem = model.spinnerSelectedItem ?: "",
                                spinnerCallBack = { stakeQuantity ->
                                    pipelines.spinnerSelection.postValue(
                                        Triple(
                                            model.flow ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
                                            DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,
                                            DetailsAccountDataFactory.SpinnerLimit(value = stakeQuantity)
                                        )
                                    )
                                }
                            )
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .size(16.dp)
                            )
                            // Unlike the spinner, a click is forwarded only when model.flow is
                            // non-null, so clicks on an item without a flow are dropped.
                            BottomButtons(state = model.saveButtonState,
                                callback = { buttonClicked: DetailsAccountDataFactory.ButtonClicked ->
                                    model.flow?.let {
                                        buttonsCallback.invoke(it to buttonClicked)
                                    }
                                })
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                },
                expandCollapseCallBack = { isExpand: Boolean ->
                    model.flow?.let {
                        // The toggle is posted as (flow, isExpand), and nothing is posted without
                        // a flow. The row's expansion follows changeExpandState, which is read
                        // from model.isViewExpand, so the row opens or closes only as that flag
                        // does.
                        pipelines.expandCollapseEvent.postValue(it to isExpand)
                    }
                }, changeExpandState = model.isViewExpand,
                textColor = R.color.topTextColor,
                textColorForSecondText = model.valueTextColorExpandView,
                textSize = model.textSizeExpandView
            )
        }
    }
}


/**
 * Wraps SpinnerView in a full-width box with rounded corners. spinnerEnabled both passes through
 * to SpinnerView and picks the background colour. It defaults to true, and the call above leaves
 * it at that default.
 */
@Composable
private fun SpinnerInsideBoxWithRoundCorners(
    availableQuantities: List<String>,
    selectedItem: String,
    spinnerCallBack: (String) -> Unit,
    spinnerEnabled: Boolean = true,
) {
    BoxWithBackgroundAndRoundItCorners(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = if (spinnerEnabled) R.color.grey_light_slight_trans else R.color.grey_light_two_percent_trans, roundCorners = 4,
        viewInside = {
            SpinnerView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                availableQuantities = availableQuantities,
                selectedItem = selectedItem,
                spinnerEnabled = spinnerEnabled,
                onItemSelected = { spinnerCallBack(it) }
            )
        }
    )
}
