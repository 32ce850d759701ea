/*
 * Keeps each HTTP call's request, response and any exception in a map under its call id. When the
 * duration arrives, the entry is removed and one network record goes to the shared logger. A
 * response or exception with no earlier request is dropped, and a duration for an unknown or
 * finished id does nothing.
 */
package com.velbetec.novilogger.httpprofiler.transfer

import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Gathers each call's request, response or exception, and writes the whole call to the logger's
 * network log once its duration arrives.
 */
internal class LogDataTransfer : DataTransfer {

    /**
     * time is the wall-clock time at which sendRequest recorded the request.
     */
    private class ProfiledCall(val request: Request, val time: Long) {
        var response: Response? = null
        var responseBody: String? = null
        var exception: Exception? = null
    }

    /**
     * A concurrent map, so calls can be added and finished from different threads.
     */
    private val calls = ConcurrentHashMap<String, ProfiledCall>()

    override fun sendRequest(id: String, request: Request) {
        calls[id] = ProfiledCall(request, System.currentTimeMillis())
    }

    override fun sendResponse(id: String, response: Response) {
        // Ignored when no request was recorded for id. At most BODY_BUFFER_SIZE bytes of the body
        // are copied, so a longer body is logged cut short.
        calls[id]?.apply {
            this.response = response
            // peekBody leaves the body unread for the caller.
            responseBody = response.peekBody(BODY_BUFFER_SIZE).string()
        }
    }

    override fun sendException(id: String, exception: Exception) {
        calls[id]?.exception = exception
    }

    override fun sendDuration(id: String, duration: Long) {
        // Removing first means a second duration for the same id is ignored.
        val call = calls.remove(id) ?: return
        val request = call.request
        val response = call.response
        // With no response, as after an exception, the code is 0 and the type Error, and only 2xx
        // responses count as Info. The request body is written into a buffer and read back as
        // UTF-8 text.
        NoviLogger.shared.network(
            id = id,
            tag = request.url.encodedPath,
            description = call.responseBody ?: "",
            url = request.url.toString(),
            time = call.time,
            duration = duration,
            responseCode = response?.code ?: 0,
            reponseheaders = response?.headers?.toMultimap() ?: emptyMap(),
            errorResponse = call.exception?.message,
            email = null,
            codeVersion = null,
            serverIP = "",
            logType = if (response?.isSuccessful == true) LogType.Info else LogType.Error,
            logReason = LogReason.Network,
            responseMessage = response?.message,
            requestMethod = request.method,
            requestHeaders = request.headers.toMultimap(),
            requestBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        )
    }

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        private const val BODY_BUFFER_SIZE = 10L * 1024 * 1024
    }
}
