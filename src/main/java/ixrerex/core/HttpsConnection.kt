/*
 * Opens an HTTPS download connection and later tears it down. openResponse rejects non-https URLs
 * and instruments the connection for performance monitoring. It then installs a TLS socket factory
 * around the located trust manager, which is bound to the URL's host, and sets both timeouts.
 * Request and response are reported to an optional analytics plugin, and the method returns the
 * code, length and input stream. The connection is kept in a field so that closeConnection can
 * later close its streams and disconnect it.
 */
package ixrerex.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixrerex.commons.log.Log
import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.network.TrustManagerInterface
import com.ixrerex.core.plugins.AnalyticsPlugin

import java.io.IOException
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.HttpsURLConnection

class HttpsConnection {
    lateinit var connection: HttpsURLConnection

    @Throws(IOException::class, KeyManagementException::class, NoSuchAlgorithmException::class)
    fun openResponse(url: String, timeout: Int, plugin: AnalyticsPlugin?, id: String): DownloadResponse {
        val urlToDown = URL(url)
        if (urlToDown.protocol != "https") {
            throw IllegalArgumentException("Only https DownloadTasks are supported!")
        }

        connection = FirebasePerfUrlConnection.instrument(urlToDown.openConnection()) as HttpsURLConnection

        // init custom trust manager
        val tm = ServiceLocator.getServiceImplementation(TrustManagerInterface::class.java) as TrustManagerInterface
        tm.hostname = urlToDown.host

        // use SSLSocketFactory to wrap TrustManager
        val trustManagers = arrayOf(tm as javax.net.ssl.TrustManager)
        connection.sslSocketFactory = Tls12SocketFactory(trustManagers)
        connection.doInput = true
        connection.connectTimeout = timeout
        connection.readTimeout = timeout

        // open connection
        plugin?.reportRequest(id, url, 0, connection.requestMethod)
        connection.connect()
        // Reading responseCode blocks until the response headers arrive, and contentLength is -1
        // when the server sends no length.
        val responseCode = connection.responseCode
        plugin?.reportResponse(id, url, connection.contentLength, responseCode)
        return DownloadResponse(responseCode, connection.contentLength, connection.inputStream)
    }

    fun closeConnection() {
        // Skips everything if openResponse never assigned the connection, which avoids the
        // lateinit access exception.
        if (this::connection.isInitialized) {
            // Each stream is closed in its own try block, so one failure does not stop the other
            // closes or the disconnect.
            try {
                connection.inputStream?.close()
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
            try {
                if (connection.doOutput) {
                    connection.outputStream?.close()
                }
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
            try {
                connection.errorStream?.close()
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }

            connection.disconnect()
        }
    }
}
