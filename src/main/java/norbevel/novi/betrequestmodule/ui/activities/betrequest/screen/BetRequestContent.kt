/*
 * Composables and helpers of the bet request screen that read the state of
 * BetRequestViewFactoryModel and turn user actions into events on BetRequestPipelines, never
 * changing state themselves. Clicks on the match row are handled by action objects built from the
 * scope and pipes; the dialog buttons and the two helper functions post Unit or the typed text.
 * Because every event goes through postValue, callers may be on any thread, and whoever observes
 * the pipelines decides what the screen shows next.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.AlertDialog as MaterialAlertDialog

import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.theme.colorForText
import norbevel.novi.compose_arch_module.theme.colorForTextGray

import kotlinx.coroutines.CoroutineScope

/**
 * The match the request is about: tapping it opens the search to pick another, the cross clears
 * it. Neither acts while a request is being sent.
 */
@Composable
fun SelectedMatchContent(
    model: BetRequestViewFactoryModel,
    scope: CoroutineScope,
    pipes: BetRequestPipelines,
    selectedMatchModel: BetRequestMatchModel?
) {
    // The model's selection wins over the argument; with neither, nothing is drawn.
    val match = model.selectedMatchModel.value ?: selectedMatchModel ?: return
    // Row taps and the cross are disabled only while the button state is LOADING.
    val enabled = model.buttonState.value != BetRequestButtonState.LOADING
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text column take the width the 16dp cross leaves, and the whole
        // column is the tap target for the search.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = enabled, onClick = SearchNavigationAction(scope, pipes))
        ) {
            Text(
                text = match.caption ?: "",
                color = colorForText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Date and path share one line joined by a space; when either is missing, only the
            // separating space stays beside the other.
            Text(
                text = "${match.dateTime ?: ""} ${match.path ?: ""}",
                color = colorForTextGray,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // A 16dp cross whose tap goes to ClearSelectedMatchAction.
        Icon(
            Icons.Default.Close, "",
            modifier = Modifier
                .size(16.dp)
                .clickable(enabled = enabled, onClick = ClearSelectedMatchAction(scope, pipes))
        )
    }
}

/**
 * Shown when sending the request failed: the left button gives up (the send button comes back),
 * the right one sends the same request again.
 */
@Composable
fun AlertDialog(model: BetRequestViewFactoryModel, pipelines: BetRequestPipelines) {
    // Nothing composes while showAlertDialog is false, so the dialog stays up until that flag
    // changes.
    if (!model.showAlertDialog.value) return
    // Dismissing with Back or a tap outside posts the same event as the left button, so both end
    // the same way.
    MaterialAlertDialog(
        onDismissRequest = { pipelines.alertDialogClickLeft.postValue(Unit) },
        title = { Text(stringResource(R.string.bet_request_title)) },
        text = { Text(stringResource(R.string.error_generic)) },
        dismissButton = {
            TextButton(onClick = { pipelines.alertDialogClickLeft.postValue(Unit) }) {
                Text(stringResource(R.string.cancel))
            }
        },
        confirmButton = {
            TextButton(onClick = { pipelines.alertDialogClickRight.postValue(Unit) }) {
                // The right button posts alertDialogClickRight, the retry signal.
                Text(stringResource(R.string.general_retry))
            }
        }
    )
}

/**
 * postValue lets any thread send; values posted in quick succession before the main thread runs
 * may collapse into the last one.
 */
fun sendTextToPipelines(pipelines: BetRequestPipelines, text: String) {
    pipelines.textFieldLiveDataBetRequestText.postValue(text)
}

/**
 * Posts Unit: the event carries no data, only that a send was asked, and two quick sends can merge
 * into one delivery.
 */
fun sendRequest(pipelines: BetRequestPipelines) {
    pipelines.sendBetRequest.postValue(Unit)
}
