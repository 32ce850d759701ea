/*
 * Renders an expandable privacy-settings card in Compose: a bold title above a rounded white box
 * whose header toggles a body holding an optional success message, a row of checkboxes and bottom
 * buttons. Expand/collapse and checkbox changes are sent with postValue to the
 * DetailsAccountPipelines, while button clicks go to the caller's callback paired with the data's
 * flow. AdditionalPrivacySettings builds the card and hands the checkbox row to
 * TileWithListOfCheckBoxes, which renders one CheckBoxWithTextNormal per model; each of those
 * keeps its own checked state and forwards changes upward.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.models.account_menu.ComposeCheckBoxModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

/**
 * Builds the card from one ExpandCollapseViewWithListOfCheckBoxes. A null data.flow is handled
 * unevenly: checkbox clicks are still posted, tagged FlowTriggered.Unknown, but expand toggles and
 * button clicks are dropped.
 */
@Composable
fun AdditionalPrivacySettings(
    data: ExpandCollapseViewWithListOfCheckBoxes,
    pipelines: DetailsAccountPipelines,
    @StringRes titleText: Int,
    buttonsCallback: (Pair<FlowTriggered, ButtonClicked>) -> Unit) {
    Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
    TextBold(
        textValue = titleText,
        fontSize = 12
    )
    Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))
    BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.white, roundCorners = 8, viewInside = {

        RowItemIconAndTextsWithCollapse(
            icon = data.icon ?: return@BoxWithBackgroundAndRoundItCorners,
            textValueNearIcon = data.title ?: return@BoxWithBackgroundAndRoundItCorners,
            textValue = stringResource(id = data.valueText),
            changeExpandState = data.isExpand,
            expandCollapseCallBack = { isExpand ->
                data.flow?.let {
                    // The pair carries the flow and the new expand state, so observers can tell
                    // which card toggled.
                    pipelines.expandCollapseEvent.postValue(
                        Pair(
                            it,
                            isExpand
                        )
                    )
                }
            },
            expandedView = {
                Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))
                if (data.serverResponse == true) {
                    // Shown only when serverResponse is exactly true; null or false hides it. The
                    // server's message wins, and the hardcoded string resource is used only when
                    // it is null.
                    SuccessMessageView(
                        message = data.serverResponseMessage
                            ?: stringResource(id = data.hardCodeServerMessage),
                    )
                    Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))
                }
                TileWithListOfCheckBoxes(boxes = data, checkBoxCallback = {
                    pipelines.checkBoxClicked.postValue(
                        Triple(
                            data.flow ?: FlowTriggered.Unknown, it.first, it.second
                        )
                    )
                })
                Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
                BottomButtons(
                    state = data.saveButtonState,
                    callback = { clicked ->
                        data.flow?.let { buttonsCallback(Pair(it, clicked)) }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            },
            textColor = data.valueTextColor,
            textColorForSecondText = data.valueTextColorExpandView,
            textSize = 11
        )
    })
}

/**
 * Renders an optional bold title, falling back to R.string.empty, then every checkbox model side
 * by side in a single Row.
 */
@Composable
internal fun TileWithListOfCheckBoxes(
    boxes: ExpandCollapseViewWithListOfCheckBoxes,
    checkBoxCallback: (Pair<InnerFlowTriggered, Boolean>) -> Unit
) {
    TextBold(textValue = boxes.titleCollapsingView ?: R.string.empty, fontSize = 11)
    Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each box gets weight(1f, fill = false), so the boxes share the row width but can be
        // narrower than their share. The row never wraps, so many boxes squeeze into one line.
        boxes.listOfCheckBoxes.forEach { checkBoxModel ->
            CheckBoxWithTextNormal(
                textNormal = checkBoxModel,
                checkBoxCallback = checkBoxCallback,
                Modifier.weight(1f, fill = false)
            )
        }
    }
}

@Composable
private fun CheckBoxWithTextNormal(
    textNormal: ComposeCheckBoxModel,
    checkBoxCallback: (Pair<InnerFlowTriggered, Boolean>) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so isChecked is read only when this composable enters the composition.
    // Later changes to the model's isChecked are not reflected while it stays on screen.
    val checkedState = remember {
        mutableStateOf(textNormal.isChecked)
    }
    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local state flips first. The callback fires only when checkBoxTag is an
        // InnerFlowTriggered; any other tag toggles the box visually but reports nothing.
        FilledCheckBox(
            modifier = Modifier.padding(end = 8.dp),
            isChecked = checkedState.value,
            checkedColor = textNormal.checkBoxColor,
            onCheckedChange = {
                checkedState.value = it
                (textNormal.checkBoxTag as? InnerFlowTriggered)?.let { tag ->
                    checkBoxCallback(Pair(tag, it))
                }
            }
        )
        // With a null titleCheckBox, the label falls back to R.string.empty.
        TextNormal(
            textValue = stringResource(id = textNormal.titleCheckBox ?: R.string.empty),
            fontSize = 11,
            textColor = R.color.colorPrimaryGreyDark
        )
        // This trailing gap separates the box from its neighbour in the shared row.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
