/*
 * Wraps one OkHttp WebSocket built from a fixed client and request; dispatch opens it with a
 * listener, sends text or bytes, or closes it, by key plus offset. Sends and close return OkHttp's
 * Boolean result, or null when the socket was never opened.
 */
package com.jallelor.sdk.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/** One WebSocket to the session server, opened when its listener is set. */
class WebSocketClient(private val client: OkHttpClient, private val request: Request) {

    private var socket: WebSocket? = null

    companion object {
        /**
         * (client, listener) with sum 1 opens the socket; (client, bytes) with sum 0 and
         * (client, text) with sum 2 send a message on it; (client) with sum 3 closes it.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val webSocket = args[0] as WebSocketClient
            return when (key + offset) {
                1 -> {
                    webSocket.socket = webSocket.client.newWebSocket(webSocket.request, args[1] as WebSocketListener)
                    null
                }
                2 -> webSocket.socket?.send(args[1] as String)
                // 1000 is the normal-closure status; the reference is kept after closing, so later
                // sends return false rather than null.
                3 -> webSocket.socket?.close(1000, null)
                else -> webSocket.socket?.send((args[1] as ByteArray).toByteString())
            }
        }
    }
}
