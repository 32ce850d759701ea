package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.NoviAccountStorage

private class SystemLogoutAction(private val viewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        // The user state is cleared before the session fetch, so the refresh starts logged out.
        NoviAccountStorage.shared.setUserState(null)
        viewModel.betRadioServiceDelegate.stopPlayerAndClearNotification()
        // forceRefresh makes the fetch run anew, and its result is ignored.
        viewModel.fetchSession(forceRefresh = true, callBack = NoOpUserModelCallback)
    }
}
