/*
 * Intercepts each OkHttp call and reports to a LogDataTransfer, under one generated id, the
 * outgoing request, then either the response or the thrown exception, and then the elapsed
 * milliseconds. The id comes from the current time and is bumped so that, within one interceptor,
 * it rises on every call. Exceptions are reported and then rethrown unchanged.
 */
package com.velbetec.novilogger.httpprofiler

import com.velbetec.novilogger.httpprofiler.transfer.DataTransfer
import com.velbetec.novilogger.httpprofiler.transfer.LogDataTransfer

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {

    /**
     * Eleven digits of day, 12-hour hour, minute, second and millisecond, parsed as a number; for
     * example "05031245123" gives 5031245123.
     */
    private val format = SimpleDateFormat("ddhhmmssSSS", Locale.US)
    private val previousTime = AtomicLong()

    private val dataTransfer: DataTransfer = LogDataTransfer()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val id = generateId()
        val startTime = System.currentTimeMillis()

        dataTransfer.sendRequest(id, chain.request())

        return try {
            // The duration covers the whole rest of the chain, including the network exchange.
            val response = chain.proceed(chain.request())
            dataTransfer.sendResponse(id, response)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            response
        } catch (e: Exception) {
            dataTransfer.sendException(id, e)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            throw e
        }
    }

    // Time-based id in base 36, kept strictly increasing across calls
    @Synchronized
    private fun generateId(): String =
        (format.format(Date()).toLong()
            .let { longValue -> if (longValue <= previousTime.get()) previousTime.get() + 1 else longValue }
            .also { longValue -> previousTime.set(longValue) }).toString(36)
}
