/*
 * Renders a collapsible communication-settings card from a CommunicationSettingsModel and reports
 * every user action outward rather than keeping the data itself. The collapsed row shows an icon,
 * a title and a value text. When expanded, it shows a language spinner, a row of checkboxes, an
 * optional success message and the bottom buttons. Spinner picks, checkbox toggles and
 * expand/collapse taps are posted to the matching pipelines entry, each tagged with data.flow.
 * Button clicks go to buttonsCallback instead. The only state held locally is each checkbox's
 * checked flag; the expanded state is read from data.isExpand.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.CommunicationSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ComposeCheckBoxModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

/**
 * A null data.flow is handled two ways. Checkbox and spinner events substitute
 * FlowTriggered.Unknown, while expand/collapse and button events are dropped entirely.
 */
@Composable
fun CommunicationSettings(
    data: CommunicationSettingsModel,
    pipelines: DetailsAccountPipelines,
    @StringRes titleText: Int,
    buttonsCallback: (pair: Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp)
    )
    TextBold(
        textValue = titleText,
        fontSize = 12
    )
    // This one lambda is shared by every checkbox. It turns (tag, checked) into Triple(flow or
    // Unknown, tag, checked), so a checked box tagged X in flow F posts (F, X, true) to
    // checkBoxClicked.
    val pipelinesCallBackInnerFlowTriggered = { pair: Pair<DetailsAccountDataFactory.InnerFlowTriggered, Boolean> ->
        pipelines.checkBoxClicked.postValue(
            Triple(
                data.flow ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
                pair.first,
                pair.second
            )
        )
    }
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp)
    )
    // If icon or title is null, the box is drawn empty. Inside the expanded view, a null
    // spinnerList returns early, so the spinner, checkboxes, success message and buttons are all
    // skipped, not just the spinner.
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.white,
        roundCorners = 8, viewInside = {
        val icon = data.icon
        val title = data.title
        if(icon == null || title == null) return@BoxWithBackgroundAndRoundItCorners
        RowItemIconAndTextsWithCollapse(
            icon = icon,
            textValueNearIcon = title,
            textValue = stringResource(data.valueText),
            expandedView = {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(20.dp)
                )
                TextBold(
                    textValue = stringResource(data.communicationLanguageChangeTitle),
                    fontSize = 11
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                )
                val spinnerList = data.spinnerList ?: return@RowItemIconAndTextsWithCollapse
                val list = spinnerList.map { it.first }
                val spinnerSelectedItem = data.spinnerSelectedItem ?: ""
                SpinnerInsideBoxWithRoundCorners(
                    availableQuantities = list,
                    selectedItem = spinnerSelectedItem,
                    spinnerCallBack = {
                        pipelines.spinnerSelection.postValue(
                            Triple(
                                data.flow ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
                                DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,
                                DetailsAccountDataFactory.SpinnerLimit(value = it)
                            )
                        )
                    }
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp)
                )
                TileWithListOfCheckBoxes(data, pipelinesCallBackInnerFlowTriggered)
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp)
                )
                if(data.serverResponse == true) {
                    // This shows only when serverResponse is exactly true; null and false both
                    // hide it. Server-supplied text is preferred, with hardCodeServerMessage as
                    // the fallback resource.
                    SuccessMessageView(
                        message = data.serverResponseMessage ?: stringResource(data.hardCodeServerMessage)
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(8.dp)
                    )
                }
                BottomButtons(
                    data.saveButtonState,
                    callback = {
                        buttonsCallback.invoke       (
                            (data.flow
                                ?: return@BottomButtons) to it
                        )
                    }
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                )
            },
            expandCollapseCallBack = {
                pipelines.expandCollapseEvent.postValue(
                    (data.flow ?: return@RowItemIconAndTextsWithCollapse) to it
            ) },
            changeExpandState = data.isExpand,
            textColor = data.valueTextColor,
            textColorForSecondText = data.valueTextColorExpandView,
            11
        )
    })
}

/**
 * spinnerEnabled defaults to true, and CommunicationSettings never passes it, so the card always
 * uses the slight-trans background there. The picked string is forwarded unchanged, so the caller
 * receives the display text (the first of each spinnerList pair), not the pair's second value.
 */
@Composable
private fun SpinnerInsideBoxWithRoundCorners(
    availableQuantities: List<String>,
    selectedItem: String,
    spinnerCallBack: (selected: String) -> Unit,
    spinnerEnabled: Boolean = true,
) {
    BoxWithBackgroundAndRoundItCorners(
        if(spinnerEnabled) R.color.grey_light_slight_trans else R.color.grey_light_two_percent_trans,
        4,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), viewInside = {
        SpinnerView(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            availableQuantities = availableQuantities,
            selectedItem = selectedItem,
            spinnerEnabled = spinnerEnabled,
            onItemSelected = spinnerCallBack
        )
    })
}

/**
 * A null titleCollapsingView falls back to R.string.empty. Every checkbox in
 * model.listOfCheckBoxes goes in one horizontal Row, with no wrapping to a second line.
 */
@Composable
private fun TileWithListOfCheckBoxes(
    model: CommunicationSettingsModel,
    pipelinesCallBackInnerFlowTriggered: (Pair<DetailsAccountDataFactory.InnerFlowTriggered, Boolean>) -> Unit
) {
    TextBold(
        textValue = model.titleCollapsingView ?: R.string.empty,
        fontSize = 11
    )
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp)
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight 1f with fill = false gives each checkbox an equal share of the row's width as a
        // maximum. A short label therefore does not stretch to fill its share.
        model.listOfCheckBoxes.forEach {
            CheckBoxWithTextNormal(
                model = it,
                pipelinesCallBackInnerFlowTriggered = pipelinesCallBackInnerFlowTriggered,
                modifier = Modifier.weight(weight = 1f, fill = false)
            )
        }
    }
}

@Composable
private fun CheckBoxWithTextNormal(
    model: ComposeCheckBoxModel,
    pipelinesCallBackInnerFlowTriggered: (Pair<DetailsAccountDataFactory.InnerFlowTriggered, Boolean>) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the flag is seeded from model.isChecked only on first composition. A
    // later model with a different isChecked does not reset it while this composable stays in
    // composition.
    var checked by remember { mutableStateOf(model.isChecked) }
    Row(
        modifier = modifier
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The local flag flips before the tag check. A checkbox whose tag is not an
        // InnerFlowTriggered still toggles on screen but reports nothing.
        FilledCheckBox(
            isChecked = checked,
            checkedColor = model.checkBoxColor,
            modifier = Modifier.padding(end = 8.dp),
            onCheckedChange = {
                checked = it
                // Only tags that are inner flow triggers are reported
                (model.checkBoxTag as? DetailsAccountDataFactory.InnerFlowTriggered
                ?: return@FilledCheckBox).let{ pair ->
                    pipelinesCallBackInnerFlowTriggered.invoke(pair to it) }
            }
        )
        // A null titleCheckBox shows R.string.empty, so the checkbox appears without a visible
        // label rather than failing.
        TextNormal(
            textValue = stringResource(model.titleCheckBox ?: R.string.empty),
            fontSize = 11,
            textColor = R.color.colorPrimaryGreyDark
        )
        // The trailing 16dp gap separates this checkbox's label from the next checkbox in the
        // shared Row.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
