/*
 * Resets connection state after logout. It clears the stored user and writes the cookie header for
 * the two cache hubs. It then restarts the cache connections, stops the account connection and
 * finally calls the optional callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRConnectionStorage
import novi.norbevel.library.signalr.SignalRMachineState
import novi.norbevel.library.signalr.WebSocketManager

/**
 * Runs after the session refetch on logout; the fetched user is ignored.
 */
internal class LogoutHubResetCallback (
    private val callBack: ((Unit) -> Unit)?
) : (GenericUserModel?) -> Unit {

    /**
     * The argument is never read; the method acts only on shared singletons and the stored
     * callback.
     */
    override fun invoke(it: GenericUserModel?) {
        // The user state is cleared first so later hub connections start without a user.
        NoviAccountStorage.shared.userState = null
        // The cache hubs get the default base-URL cookies, or an empty value when none are stored.
        SignalRConnectionStorage.shared.add(HubType.cacheSBCore, RequestHeaders.Cookie.value, ConnectionStorage.defaultBaseUrlCookies ?: "")
        // Both cookie entries are written before any restart is requested.
        SignalRConnectionStorage.shared.add(HubType.cache, RequestHeaders.Cookie.value, ConnectionStorage.defaultBaseUrlCookies ?: "")
        // The order is: the cache hub restarts, the account hub stops, then cacheSBCore restarts.
        // Both restarts pass the same "logout" string.
        WebSocketManager.shared(HubType.cache).restartConnection("logout")
        // The account hub is stopped, not restarted, while both cache hubs reconnect.
        WebSocketManager.shared(HubType.account).stopWebsocket(SignalRMachineState.STOPPED)
        WebSocketManager.shared(HubType.cacheSBCore).restartConnection("logout")

        // The callback runs only after all hub changes have been requested.
        callBack?.invoke(Unit)
    }
}
