/*
 * Extends the signalr4j hub connection. At start it adds the cookies stored for cookieUrl as a
 * header and wraps the transport, so the negotiation response is kept and onNegotiationEnd runs.
 * Library callbacks become its own events: onReconnecting and onReconnected maintain
 * isReconnecting, so a close during a reconnect is reported as onTimeOutReconnecting; an error
 * that must clean a connected connection runs onRemoteClose; and a failed start runs
 * onHandShakeFailed. A callback registered after its event has fired does not see that event.
 */
package novi.bluebrown.library.signalr.client.hubs

import com.github.signalr4j.client.ConnectionState
import com.github.signalr4j.client.Logger
import com.github.signalr4j.client.SignalRFuture
import com.github.signalr4j.client.hubs.HubProxy
import com.github.signalr4j.client.transport.ClientTransport
import com.github.signalr4j.client.transport.NegotiationResponse
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.RequestHeaders

/**
 * The legacy (ASP.NET) SignalR hub connection of the library: the signalr4j client with the
 * session cookies of cookieUrl, one proxy per hub name, and the extra connection events that
 * SignalRFrameWorkManager listens to. Each event holds one callback; a later registration
 * replaces the earlier one.
 */
class HubConnection(
    url: String,
    private val cookieUrl: String,
    useDefaultUrl: Boolean,
    logger: Logger
) : com.github.signalr4j.client.hubs.HubConnection(url, null, useDefaultUrl, logger) {

    /**
     * Keyed by the lower-case hub name, so Sports and sports share one entry and the proxy created
     * last wins.
     */
    private val mHubs = mutableMapOf<String, HubProxy?>()
    /**
     * Null until a negotiation succeeds; each later successful negotiation overwrites it.
     */
    var mNegotitationResponse: NegotiationResponse? = null
        private set

    private var onNegotiationEnd: Runnable? = null
    private var onTimeOutReconnecting: Runnable? = null
    private var onHandShakeFailed: Runnable? = null
    private var onRemoteClose: Runnable? = null
    /**
     * True from onReconnecting until onReconnected or onClosed.
     */
    private var isReconnecting = false

    /**
     * Creates a proxy for every hub name, stored under the lower case name; returns the first.
     */
    fun createHubProxy(vararg hubNames: String): HubProxy? {
        // super.createHubProxy receives the name as given; only the map key is lower-cased.
        hubNames.forEach { mHubs[it.lowercase()] = super.createHubProxy(it) }
        // Null when called without names.
        return hubNames.firstOrNull()?.let { mHubs[it.lowercase()] }
    }

    /**
     * Returns the map itself as a read-only type, so proxies created later show up in it.
     */
    fun getmHubs(): Map<String, HubProxy?> = mHubs

    fun onNegotiationEnd(callback: Runnable) {
        onNegotiationEnd = callback
    }

    fun onTimeOutReconnecting(callback: Runnable) {
        onTimeOutReconnecting = callback
    }

    fun handShakeFailed(callback: Runnable) {
        onHandShakeFailed = callback
    }

    fun setOnRemoteClose(callback: Runnable) {
        onRemoteClose = callback
    }

    override fun start(transport: ClientTransport): SignalRFuture<Void> {
        // Without stored cookies the connection starts with no Cookie header.
        ConnectionStorage.getCookiesForUrlOrDefault(cookieUrl)?.let {
            addHeader(RequestHeaders.Cookie.value, it)
        }
        // The negotiation answer is kept and announced before the transport starts
        val negotiating = object : ClientTransport by transport {
            // Delegation passes every other transport call to the original transport unchanged;
            // only negotiate is intercepted.
            override fun negotiate(connection: com.github.signalr4j.client.ConnectionBase): SignalRFuture<NegotiationResponse> =
                transport.negotiate(connection).done {
                    // Stored before the callback runs, so onNegotiationEnd can already read
                    // mNegotitationResponse.
                    mNegotitationResponse = it
                    onNegotiationEnd?.run()
                }
        }
        // Runs on any error of the start future, not only on a failed negotiation.
        return super.start(negotiating).onError { onHandShakeFailed?.run() }
    }

    override fun onReconnecting() {
        isReconnecting = true
        // Set before super runs, so the flag is already true if the library closes the connection
        // during its reconnect handling.
        super.onReconnecting()
    }

    override fun onReconnected() {
        isReconnecting = false
        super.onReconnected()
    }

    override fun onClosed() {
        // Closed while reconnecting: the reconnect ran out of time
        if (isReconnecting) {
            // Cleared first, so a second onClosed does not report the timeout again.
            isReconnecting = false
            onTimeOutReconnecting?.run()
        }
        super.onClosed()
    }

    override fun onError(error: Throwable?, mustCleanCurrentConnection: Boolean) {
        // Read before super.onError, which can change the state while it cleans the connection.
        val wasConnected = state == ConnectionState.Connected
        super.onError(error, mustCleanCurrentConnection)
        // The server dropped a working connection
        if (mustCleanCurrentConnection && wasConnected) onRemoteClose?.run()
    }
}
