/*
 * Renders a bet request form in Compose: a fixed title, then a scrolling area with a checkbox
 * card, a free-text field, a send button and a footer note. State flows one way. The screen reads
 * isChecked and buttonState from the BetRequestViewFactoryModel to pick colours, visibility and
 * enablement. User actions go out through coroutines launched on a scope tied to this composition:
 * sendTextToPipelines runs on every edit and sendRequest runs on tap, both with the same
 * BetRequestPipelines. The typed text lives only in local saveable state and is never read back
 * from the model, and the system back key runs the closeFragment callback.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.theme.colorForSearch
import norbevel.novi.compose_arch_module.theme.colorForText
import norbevel.novi.compose_arch_module.theme.colorForTextGray
import norbevel.novi.compose_arch_module.theme.colorListBackground
import norbevel.novi.compose_arch_module.theme.colorLightCyan
import norbevel.novi.compose_arch_module.theme.colorLightCyan15percent
import norbevel.novi.compose_arch_module.theme.colorLightCyanDisabledButton40percent
import kotlinx.coroutines.launch

/**
 * selectedMatchModel may be null and is only handed on to SelectedMatchContent, which is composed
 * only while isChecked is true; model and pipelines are shared with every child composable below.
 */
@Composable
fun BetRequest(selectedMatchModel: BetRequestMatchModel?, pipelines: BetRequestPipelines, model: BetRequestViewFactoryModel, closeFragment: () -> Unit) {
    // The scope is cancelled when BetRequest leaves the composition, so text and request sends
    // launched from it stop with the screen.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // rememberSaveable keeps the draft across configuration changes; starting empty makes the
    // placeholder visible on first show.
    var text by rememberSaveable { mutableStateOf("") }
    val lifecycleOwner = LocalLifecycleOwner.current
    lifecycleOwner.lifecycle.observeStateLocal { }
    // Composed ahead of the layout on every recomposition, independent of the checkbox, with the
    // same model and pipelines.
    AlertDialog(model, pipelines)
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_line), contentDescription = "", modifier = Modifier
                .width(40.dp)
                .height(10.dp)
        )
        Text(
            text = stringResource(id = R.string.bet_request_title),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 8.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Only the content below the handle image and title scrolls, so those two stay fixed while
        // the form moves.
        Column(modifier = Modifier.verticalScroll(scrollState), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.bet_request_extra_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
            // Reading isChecked.value here subscribes this composable to it, so toggling the
            // checkbox recolours the card: tinted cyan when checked, list background otherwise.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp), shape = RoundedCornerShape(4.dp), backgroundColor = if (model.isChecked.value) colorLightCyan15percent else colorListBackground, elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
                    ) {
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text(
                                text = stringResource(id = R.string.bet_request_tab_first_text), color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Normal
                            )
                            Text(
                                text = stringResource(id = R.string.bet_request_tab_second_text), modifier = Modifier.padding(start = 4.dp), color = colorForTextGray, fontSize = 12.sp, fontWeight = FontWeight.Light
                            )
                        }
                        // A 16 dp square card with its own elevation frames the checkbox.
                        Card(modifier = Modifier
                            .width(16.dp)
                            .height(16.dp), shape = RoundedCornerShape(2.dp), elevation = 3.dp) {
                            // The checkbox gets the same coroutine scope and pipelines as the text
                            // field and button.
                            BetRequestCheckbox(model, coroutineScope, pipelines)
                        }
                    }
                    // The selected-match card exists only while isChecked is true; unchecking
                    // removes it from the composition rather than hiding it.
                    if (model.isChecked.value) {
                        Card(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp), shape = RoundedCornerShape(4.dp), backgroundColor = Color.White, elevation = 4.dp) {
                            SelectedMatchContent(model = model, coroutineScope, pipelines, selectedMatchModel)
                        }
                    }
                }
            }
            Text(
                text = stringResource(id = R.string.bet_request_your_bet),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 18.dp),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // The field is disabled only in the LOADING state. For example, ENABLED gives true and
            // LOADING gives false, and while disabled the text colour is transparent, so the draft
            // is hidden during a send.
            val enabledRequest = model.buttonState.value != BetRequestButtonState.LOADING
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    coroutineScope.launch {
                        // Each edit launches its own coroutine and passes the new value it, not a
                        // later read of text.
                        sendTextToPipelines(pipelines, it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(340.dp)
                    .padding(top = 6.dp)
                    .focusable(false),
                enabled = enabledRequest,
                readOnly = false,
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = {
                    if (text.isEmpty()) Text(text = stringResource(id = R.string.bet_request_hint), fontSize = 12.sp, fontWeight = FontWeight.Normal)
                },
                shape = MaterialTheme.shapes.medium,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black, disabledTextColor = Color.Transparent, backgroundColor = colorForSearch, cursorColor = colorForText, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent, disabledIndicatorColor = Color.Transparent
                )
            )
            // Taps register only when buttonState is ENABLED, so clicks during LOADING or any
            // other state do nothing.
            Card(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(enabled = model.buttonState.value == BetRequestButtonState.ENABLED) {
                        // sendRequest gets only the pipelines, not the text, so the request
                        // content must come from what sendTextToPipelines already delivered.
                        coroutineScope.launch {
                            sendRequest(pipelines)
                        }
                    }, elevation = 3.dp
            ) {
                // Full cyan marks the ENABLED state; every other state, LOADING included, uses the
                // 40 percent disabled tint.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (model.buttonState.value == BetRequestButtonState.ENABLED) colorLightCyan else colorLightCyanDisabledButton40percent), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While LOADING, the spinner replaces the label inside the same 48 dp card, so
                    // the button keeps its size.
                    if (model.buttonState.value != BetRequestButtonState.LOADING) Text(text = stringResource(id = R.string.bet_request_send_request), color = Color.White) else LoadingSpinner()
                }
            }
            // The footer text sits last inside the scrolling column, so it is reached by scrolling
            // past the button.
            Text(
                text = stringResource(id = R.string.bet_request_extra_text_bottom), modifier = Modifier.padding(top = 16.dp, bottom = 16.dp), fontSize = 10.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start
            )
        }
    }
    // While BetRequest is composed, the system back press calls closeFragment in place of the
    // default back handling.
    BackHandler { closeFragment() }
}

/**
 * Preview only; it builds the screen with a sample match and default-constructed pipelines and
 * model, so isChecked and buttonState show their initial values.
 */
@Preview
@Composable
fun previewBetRequest() {
    // The sample match uses a long repeated caption and path, and an empty sport.
    val dataModel = BetRequestMatchModel(
        betContextId = 577,
        caption = "Panathinaikos Panathinaikos Panathinaikos- Olympiakos Olympiakos Olympiakos",
        dateTime = "Πεμ 20/08/2023 18:00",
        path = "SuperLeague SuperLeague SuperLeague SuperLeague",
        sport = ""
    )
    // closeFragment is a no-op lambda, so back presses in the preview do nothing.
    BetRequest(dataModel, BetRequestPipelines(), BetRequestViewFactoryModel(), {})
}
