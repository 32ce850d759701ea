/*
 * Finishes a forced login in a fixed order. It clears the fetched-once user-bets flag and
 * re-registers the default base URL cookie on both cache hubs. It then restarts the cache, account
 * and cache SB core socket connections. Last, it passes the login model to the view model's login
 * handler, whose completion resets the countdown timer and forwards the resulting user to the
 * callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.storage.LocalStorage

import kotlinx.coroutines.launch

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRConnectionStorage
import novi.norbevel.library.signalr.WebSocketManager

/**
 * Refreshes hub cookies and connections, then completes the forced login.
 */

private class ForceLoginUserAction(
    private val viewModel: UserViewModel,
    private val data: Result<UserLoginModel>,
    private val callBack:(GenericUserModel?)->Unit
    ):()->Unit{
    override fun invoke() {

        NoviAccountStorage.shared.hasFetchedOnceUserBets = false
        /**
         * Re-adds the cookie to both cache hubs before restarting the connections.
        * */
        SignalRConnectionStorage.shared.add(
            HubType.cacheSBCore,
            RequestHeaders.Cookie.value,
            ConnectionStorage.defaultBaseUrlCookies ?: ""
        )

        // When no default cookie string is stored, an empty value is registered.
        SignalRConnectionStorage.shared.add(
            HubType.cache,
            RequestHeaders.Cookie.value,
            ConnectionStorage.defaultBaseUrlCookies ?: ""
        )

        WebSocketManager.shared(HubType.cache)
            .restartConnection("forceLoginUser")
        WebSocketManager.shared(HubType.account)
            .restartConnection("forceLoginUser")
        WebSocketManager.shared(HubType.cacheSBCore)
            .restartConnection("forceLoginUser")

        // Requires a successful result: for a failure, getOrNull returns null and the !! throws
        // NullPointerException.
        viewModel.handleUserLogin(data.getOrNull()!!,true, LocalStorage.user.getFingerPrint(),false){
            viewModel.resetCountDownTimer()
            // The callback runs in a coroutine launched on viewModelScope, not directly inside the
            // handler's completion.
            viewModel.viewModelScope.launch {
                callBack(it)
            }
        }
    }
}
