/*
 * Runs WebSocketClient against a MockWebServer that upgrades the request to a WebSocket. On open
 * the server sends three bytes; when it receives any binary message it stores it and closes with
 * code 1000. Client callbacks and server receipts go into blocking queues, which the test thread
 * polls in order with a five-second limit each. The order checked is open, the server's chunk, the
 * client's payload reaching the server, then close.
 */
package com.jallelor.sdk.connection

import com.jallelor.sdk.capture.SessionConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The session socket against a local server: binary frames go both ways, closing is reported. */
class WebSocketClientTest {

    private val server = MockWebServer()
    /**
     * These queues are filled on OkHttp's socket threads and drained on the test thread, hence
     * blocking queues.
     */
    private val serverReceived = LinkedBlockingQueue<ByteString>()
    private val clientEvents = LinkedBlockingQueue<Any>()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun framesTravelBothWaysAndCloseIsReported() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(byteArrayOf(1, 2, 3).toByteString())
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                serverReceived.put(bytes)
                webSocket.close(1000, "done")
            }
        }))
        server.start()
        // MockWebServer only hands out http URLs, so the scheme is swapped for the client.
        val url = server.url("/session").toString().replace("http://", "ws://")

        val client = WebSocketClient(url, SessionConfig.DisplaySettings(timeoutSecs = 5))
        client.setListener(object : ConnectionCallback.ConnectionListener {
            override fun onOpen() { clientEvents.put("open") }
            override fun onMessage(message: String) { clientEvents.put(message) }
            override fun onChunk(payload: ByteArray) { clientEvents.put(payload) }
            override fun onClose() { clientEvents.put("closed") }
            override fun onError(error: String) { clientEvents.put("error: $error") }
        })

        assertEquals("open", clientEvents.poll(5, TimeUnit.SECONDS))
        // A binary frame arrives through onChunk as a ByteArray, not as a String through
        // onMessage.
        assertArrayEquals(byteArrayOf(1, 2, 3), clientEvents.poll(5, TimeUnit.SECONDS) as ByteArray)
        client.onPayload(byteArrayOf(9, 8))
        assertEquals(byteArrayOf(9, 8).toByteString(), serverReceived.poll(5, TimeUnit.SECONDS))
        // The server closes only after it has received the client's frame, so "closed" also
        // confirms the round trip.
        assertEquals("closed", clientEvents.poll(5, TimeUnit.SECONDS))
    }
}
