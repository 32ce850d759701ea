/*
 * Draws the confirmation screen shown once a bet request has been sent, as a single composable
 * with a preview. A fixed drag handle and title sit above a scrolling column that holds a banner
 * image, a success line, explanatory texts and two buttons. "Nieuw bericht" starts another request
 * by posting the BETREQUEST destination to the shared navigationValue in BetRequestPipelines, so
 * the screen change happens wherever that value is observed. "Sluiten" and the system back gesture
 * both go through the closeFragment callback supplied by the caller.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.betrequestmodule.ui.theme.colorForButton
import norbevel.novi.compose_arch_module.theme.colorForText
import norbevel.novi.compose_arch_module.theme.colorListBackground

import kotlinx.coroutines.launch

@Composable
fun FinishBetRequestPage(
    model: BetRequestViewFactoryModel,
    pipelines: BetRequestPipelines,
    closeFragment: () -> Unit
) {
    // This scope is tied to the composition, so work launched from the button is cancelled if the
    // screen leaves composition first.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the scroll position of the inner column survives recomposition.
    val state = rememberScrollState()
    // Only the inner Column scrolls, so the handle and title above it stay in place while the
    // content moves.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied after the 10dp height, so it eats into that height: 10 - 6 leaves 4dp
        // for the drawn handle.
        Image(
            painterResource(id = R.drawable.ic_line),
            contentDescription = "",
            modifier = Modifier
                .width(40.dp)
                .height(10.dp)
                .padding(top = 6.dp)
        )
        // Placed at Start, overriding the column's centred alignment; the title text comes from
        // resources.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.Start),
            text = stringResource(id = R.string.bet_request_title),
            color = colorForText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Column(
            modifier = Modifier.verticalScroll(state),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fills the full width at a fixed 205dp height, outside the 16dp padding of the column
            // below it.
            Image(
                painterResource(id = R.drawable.ic_xazos_kai_vlakas),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(205.dp)
            )
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Aligned to Start, so the icon and bold message line up with the left edge, while
                // the button row stays centred.
                Row(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.success_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                    )
                    // The 8dp top padding puts the 16sp text roughly level with the middle of the
                    // 40dp icon, since the row aligns to Top.
                    Text(
                        modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                        text = stringResource(id = R.string.betrequest_receive_your_message),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .align(Alignment.Start),
                    text = stringResource(id = R.string.betrequest_our_trading_team_response),
                    color = colorForText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                // The fixed widths add up to 177 + 8 + 190 = 375dp, so the row is that wide
                // whatever the screen width.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Its label and the other button's label are literal strings, unlike the texts
                    // above, which come from string resources.
                    Button(
                        modifier = Modifier
                            .height(48.dp)
                            .width(177.dp),
                        onClick = {
                            coroutineScope.launch {
                                // Posting the destination only updates the shared pipeline value;
                                // this composable does not navigate itself, so the change depends
                                // on whoever observes navigationValue.
                                pipelines.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.BETREQUEST)
                            }
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        ),
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = colorListBackground
                        ),
                        content = {
                            Text(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                text = "Nieuw bericht",
                                color = colorForButton
                            )
                        }
                    )
                    // Calls the caller's close callback directly, the same path that BackHandler
                    // below uses.
                    Button(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(48.dp)
                            .width(190.dp),
                        onClick = {
                            closeFragment()
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        ),
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = colorResource(id = R.color.colorButtonLightBackground)

                        ),
                        content = {
                            Text(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                text = "Sluiten",
                                color = colorForButton
                            )
                        }
                    )
                }
                // Smallest text on the page, at 11sp, placed under the buttons and aligned to
                // Start.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.Start),
                    text = stringResource(id = R.string.bet_request_additional_info_for_done_page),
                    color = colorForText,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
    // Handles the system back press while this page is in composition and routes it to
    // closeFragment, so back acts like the close button instead of the default back behaviour.
    BackHandler(
        onBack = {
            closeFragment()
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewFinishPage() {
    // Uses default-constructed model and pipelines and a no-op close, so tapping close in the
    // preview does nothing.
    return FinishBetRequestPage(BetRequestViewFactoryModel(), BetRequestPipelines(), {})
}
