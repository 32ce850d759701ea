/*
 * Handles the result of turning notifications off. A failed result, or a response whose success
 * flag is false, is ignored. A successful one starts one bets fetch through the view model so the
 * list is refreshed.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.models.NotificationSubscribeResponse

internal class TurnOffNotificationResultHandler(private val viewModel: OpenBetsViewModel) : (Result<NotificationSubscribeResponse>) -> Unit {
    override fun invoke(turnOffNotificationsResult: Result<NotificationSubscribeResponse>) {
        if (turnOffNotificationsResult.isFailure) {
            return
        }
        turnOffNotificationsResult.getOrNull()?.let { response ->
            if (response.success) {
                viewModel.singleFetchDataForUpdate().invoke(Unit)
            }
        }
    }
}
