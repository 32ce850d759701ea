/*
 * Logs the user out locally by clearing the shared account state and stopping the player and its
 * notification. It then fetches the session again.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.NoviAccountStorage

private class SystemLogoutAction(private val viewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        NoviAccountStorage.shared.userState = null
        viewModel.betRadioServiceDelegate.stopPlayerAndClearNotification()
        // The fetch result is ignored.
        viewModel.fetchSession(callBack = NoOpUserModelCallback)
    }
}
