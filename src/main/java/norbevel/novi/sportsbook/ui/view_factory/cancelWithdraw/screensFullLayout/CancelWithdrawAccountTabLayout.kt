/*
 * Renders the cancel-withdraw account tab, choosing one of three views from the model's current
 * values: a cool-off notice, a no-pending-withdrawals view, or an error banner followed by the
 * pending withdrawal list. All three branches share one click handler, which signals the settings
 * navigation through the pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawItem
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.InfoTabWithLink
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet.BottomErrorMessage

import kotlinx.coroutines.launch

@Composable
fun CancelWithdrawAccountTabLayout(
    data: CancelWithdrawAccountViewFactoryModel,
    pipelines: CancelWithdrawAccountPipelines
) {
    val scope = rememberCoroutineScope()
    // Built once per composition and passed to whichever branch is shown, so every link in this
    // tab triggers the same goToSettings event.
    val click: () -> Unit = {
        scope.launch {
            pipelines.goToSettings.postValue(Unit)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cool-off check comes first, so while it is true the withdrawal list is never shown.
        // The value must be a non-null Boolean for this cast to succeed.
        if (data.coolOffMessage.value as Boolean) {
            CoolOffPeriod(click)
        } else {
            // The nullable cast means a null list and an empty list both lead to
            // NoPendingWithdraws.
            val pendingWithdraw = (data.listOfWithdraws.value as Collection<WithdrawItem>?)
            if (pendingWithdraw.isNullOrEmpty()) {
                NoPendingWithdraws(click)
            } else {
                InfoTabWithLink(click = click)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_light_slight_trans))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The value must be a Message. Its visibility flag is passed on, so the banner
                    // is composed even when it is hidden.
                    val errorMessage = data.errorMessage.value as Message
                    BottomErrorMessage(message = errorMessage.message, visibility = errorMessage.visibility)
                    AccountPendingWithdrawsListView(data, pipelines)
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewLa() {
    // Uses the default-constructed model and pipelines, so the branch shown depends on their
    // initial values.
    CancelWithdrawAccountTabLayout(
        CancelWithdrawAccountViewFactoryModel(),
        CancelWithdrawAccountPipelines()
    )
}
