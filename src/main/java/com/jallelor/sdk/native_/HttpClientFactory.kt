package com.jallelor.sdk.native_

import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.pinning.CertificatePinnerFactory
import com.jallelor.sdk.websocket.WebSocketClient
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    fun fetch(url: String, settings: SessionConfig.DisplaySettings): WebSocketClient {
        // Selectors sum to 0, which falls through to the else branch that builds the socket
        // client.
        return dispatch(arrayOf(this, url, settings), 138546959, -138546959, System.identityHashCode(this)) as WebSocketClient
    }

    // The sum of the two selector arguments picks the operation.
    @JvmStatic
    fun dispatch(os: Array<Any?>, i: Int, i2: Int, i3: Int): Any? = when (i + i2) {
        1 -> buildPinnedClient(os)
        2 -> buildUrlRequest(os)
        3 -> collectHosts(os)
        else -> {
            val url: String = os[1] as String
            val displaySettings: SessionConfig.DisplaySettings = os[2] as SessionConfig.DisplaySettings
            // Sum 3 routes to collectHosts. The resulting builder gets a connect timeout read as
            // seconds.
            val okHttpClient: OkHttpClient = (dispatch(arrayOf<Any?>(url, displaySettings), 25511999, -25511996, System.currentTimeMillis().toInt()) as OkHttpClient.Builder)
                .connectTimeout((SessionConfig.DisplaySettings.dispatch(arrayOf<Any?>(displaySettings), -1340379313, 1340379316, System.identityHashCode(displaySettings)) as Int).toLong(), TimeUnit.SECONDS)
                .build()
            // The request comes from the sum-2 branch, so it targets the same url.
            WebSocketClient(okHttpClient, requestFor(url))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun collectHosts(os: Array<Any?>): Any {
        val url: String = os[0] as String
        val settings: SessionConfig.DisplaySettings = os[1] as SessionConfig.DisplaySettings
        // The toSet call merges duplicate entries, so each pinned host appears once.
        val hosts: Set<String> = (SessionConfig.DisplaySettings.dispatch(arrayOf<Any?>(settings), 906827819, -906827818, System.identityHashCode(settings)) as List<SessionConfig.HostEntry>)
            .map { entry -> SessionConfig.HostEntry.dispatch(arrayOf<Any?>(entry), -2011549088, 2011549088, System.identityHashCode(entry)) as String }
            .toSet()

        // An empty host set means no certificate pinner; a plain builder is returned instead.
        return if (hosts.isNotEmpty()) {
            // Sum 1 routes to buildPinnedClient with the url in slot 0 and hosts in slot 1.
            dispatch(arrayOf<Any?>(url, hosts), 1021104189, -1021104188, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
        } else {
            OkHttpClient.Builder()
        }
    }

    private fun buildUrlRequest(os: Array<Any?>): Any =
        Request.Builder().url(os[0] as String).build()

    @Suppress("UNCHECKED_CAST")
    private fun buildPinnedClient(os: Array<Any?>): Any {
        val url: String = os[0] as String
        val hosts: Set<String> = os[1] as Set<String>
        // Returns an unbuilt builder so the caller can still add the timeout before build.
        return OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinnerFactory.dispatch(
                    arrayOf<Any?>(CertificatePinnerFactory.CertificatePin(HostExtractor.extractHost(url), hosts)),
                    473807333, -473807333, System.currentTimeMillis().toInt()
                ) as CertificatePinner
            )
    }

    private fun createPinnedBuilder(url: String, hosts: Set<String>): OkHttpClient.Builder =
        dispatch(arrayOf<Any?>(url, hosts), 1021104189, -1021104188, System.currentTimeMillis().toInt()) as OkHttpClient.Builder

    private fun requestFor(url: String): Request =
        dispatch(arrayOf<Any?>(url), -307039183, 307039185, System.currentTimeMillis().toInt()) as Request

    private fun createBuilder(url: String, settings: SessionConfig.DisplaySettings): OkHttpClient.Builder =
        dispatch(arrayOf<Any?>(url, settings), 25511999, -25511996, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
}
