/*
 * Runs after a successful automatic login. It clears the fetched-bets flag, registers the cookie
 * header on two hubs and restarts three hub connections. It then passes the login model to the
 * view model's login handling. The final callback runs inside the view model's coroutine scope
 * after the countdown timer is reset, and the instant callback fires once handleUserLogin returns.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRConnectionStorage
import novi.norbevel.library.signalr.WebSocketManager

internal class AutoLoginUserHandler(
    private val viewModel: UserViewModel,
    private val result: Result<UserLoginModel>,
    private val enableFingerPrint: Boolean,
    private val instantCallBack: ((UserLoginModel?) -> Unit)?,
    private val callBackAfterSBConfig: ((GenericUserModel?) -> Unit)?,
    private val callBack: (GenericUserModel?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Reset before anything else, so this login starts with bets marked as not yet fetched.
        NoviAccountStorage.shared.hasFetchedOnceUserBets = false
        // When no default cookies are stored, an empty string is registered as the Cookie header
        // value.
        SignalRConnectionStorage.shared.add(
            HubType.cacheSBCore,
            RequestHeaders.Cookie.value,
            ConnectionStorage.defaultBaseUrlCookies ?: ""
        )
        SignalRConnectionStorage.shared.add(
            HubType.cache,
            RequestHeaders.Cookie.value,
            ConnectionStorage.defaultBaseUrlCookies ?: ""
        )
        WebSocketManager.shared(HubType.cache).restartConnection("autoLoginUser")
        WebSocketManager.shared(HubType.account).restartConnection("autoLoginUser")
        WebSocketManager.shared(HubType.cacheSBCore).restartConnection("autoLoginUser")

        // This throws if the result is a failure, so the handler must only be invoked with a
        // successful result.
        val userLoginModel = result.getOrNull()!!

        viewModel.handleUserLogin(userLoginModel,
            true,
            enableFingerPrint,
            false,
            callBackAfterSBConfig = {
                callBackAfterSBConfig?.invoke(it)
            },
            callBack = {
                viewModel.resetCountDownTimer()
                viewModel.viewModelScope.launch {
                    callBack.invoke(it)
                }
            })


        // The instant callback gets the same model without waiting for the final callback.
        instantCallBack?.invoke(result.getOrNull())
    }
}
