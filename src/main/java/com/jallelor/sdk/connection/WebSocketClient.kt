/*
 * Adapts a socket transport to ConnectionCallback. The transport is built once from
 * HttpClientFactory with the URL and display settings, and bytes, text and close requests are
 * passed to it through dispatch calls. setListener pairs the caller's ConnectionListener with a
 * SocketListener, which turns OkHttp WebSocketListener events into onOpen, onClose, onError and
 * onChunk calls. SocketListener also keeps the connected flag that isConnected reports, so the
 * flag stays false until setListener has been called.
 */
package com.jallelor.sdk.connection

import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.native_.HttpClientFactory
import com.jallelor.sdk.utils.AssuranceFormatter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class WebSocketClient(url: String, settings: SessionConfig.DisplaySettings) : ConnectionCallback {
    /**
     * Built once per client, and every later call uses this instance.
     */
    private val transport: com.jallelor.sdk.websocket.WebSocketClient =
        HttpClientFactory.dispatch(arrayOf<Any?>(HttpClientFactory, url, settings), 138546959, -138546959, System.identityHashCode(HttpClientFactory)) as com.jallelor.sdk.websocket.WebSocketClient
    /**
     * Only onOpen sets this true; onClosed and onFailure set it false.
     */
    private var connected: Boolean = false
        get() = field
        set(value) {
            field = value
        }
    private lateinit var listener: ConnectionCallback.ConnectionListener

    override fun onPayload(bytes: ByteArray) {
        com.jallelor.sdk.websocket.WebSocketClient.dispatch(arrayOf<Any?>(transport, bytes), -700783389, 700783389, System.identityHashCode(transport))
    }

    fun sendText(s: String) {
        // Sending leaves the open flag as it is.
        com.jallelor.sdk.websocket.WebSocketClient.dispatch(arrayOf<Any?>(transport, s), 549599766, -549599764, System.identityHashCode(transport))
    }

    /**
     * Private, so only the nested SocketListener marks the client open.
     */
    private fun start() {
        connected = true
    }

    fun setListener(listener: ConnectionCallback.ConnectionListener) {
        this.listener = listener
        // Each call builds a new SocketListener that holds this client and the given listener, and
        // listener events arrive only through that object.
        com.jallelor.sdk.websocket.WebSocketClient.dispatch(arrayOf<Any?>(transport, SocketListener(this, listener)), -162269287, 162269288, System.identityHashCode(transport))
    }

    /** Closes the socket; the listener hears onClose once it is closed. */
    fun close() {
        com.jallelor.sdk.websocket.WebSocketClient.dispatch(arrayOf<Any?>(transport), -1, 4, System.identityHashCode(transport))
    }

    /**
     * False before any onOpen, true after it, and false again after onClosed or onFailure.
     * onClosing leaves it unchanged.
     */
    fun isConnected(): Boolean {
        return connected
    }

    private class SocketListener(private val client: WebSocketClient, private val listener: ConnectionCallback.ConnectionListener) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            // Marked open before listener.onOpen runs, so a listener that checks isConnected
            // inside its callback sees true.
            client.start()
            // The log tag is resolved here but not used.
            AssuranceFormatter.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
            listener.onOpen()
        }

        override fun onClosing(ws: WebSocket, code: Int, reason: String) {
            super.onClosing(ws, code, reason)
            // Runs when the closing handshake starts, while the flag is still true. onClosed later
            // calls onClose again.
            listener.onClose()
        }

        override fun onClosed(ws: WebSocket, code: Int, reason: String) {
            super.onClosed(ws, code, reason)
            // Cleared before listener.onClose, so that callback already sees isConnected as false.
            client.connected = false
            AssuranceFormatter.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
            listener.onClose()
        }

        override fun onFailure(ws: WebSocket, t: Throwable, r: Response?) {
            super.onFailure(ws, t, r)
            client.connected = false
            AssuranceFormatter.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
            "Failure: " + t.localizedMessage
            // A null exception message becomes an empty string here and in onError. For example, a
            // Throwable with no message logs "Error: ".
            IPLog.dispatch(arrayOf<Any?>("${AssuranceFormatter.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String}", "Error: ${t.message ?: ""}"), -1288503715, 1288503716, System.currentTimeMillis().toInt())
            listener.onError(t.message ?: "")
        }

        override fun onMessage(ws: WebSocket, bytes: ByteString) {
            super.onMessage(ws, bytes)
            // Only binary frames are handled. The ByteString is copied into a ByteArray for
            // onChunk, and text frames fall to WebSocketListener's default.
            listener.onChunk(bytes.toByteArray())
        }
    }
}
