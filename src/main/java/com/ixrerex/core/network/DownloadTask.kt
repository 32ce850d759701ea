/*
 * Generic https download: subclasses implement processInputStream to turn the body into a T,
 * optionally calling reportProgress. download checks throttling, opens the connection and rejects
 * non-200 answers. It reports completion or failure to the listener on callbackDispatcher and then
 * closes the connection. startSync runs download inside runBlocking.
 */
package com.ixrerex.core.network

import com.ixrerex.core.plugins.AnalyticsPlugin
import ixrerex.core.HttpsConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.UUID

/**
 * Downloads one https resource and turns its body into a [T]; progress and completion go to the
 * listener on the callback dispatcher.
 */
abstract class DownloadTask<T>(
    val url: String,
    private val timeout: Int = 0,
    protected val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /** Receives the progress of a download; also says whether downloads are throttled. */
    interface ProgressListener<in T> {
        suspend fun onProgressDone(result: T)
        suspend fun onProgressException(e: Exception)
        suspend fun onProgressUpdate(percentage: Float)

        @get:Throws(IllegalAccessException::class, InstantiationException::class)
        val isRateLimitExceeded: Boolean
    }

    private var listener: ProgressListener<T>? = null
    var analyticsPlugin: AnalyticsPlugin? = null

    fun setListener(listener: ProgressListener<T>?) {
        this.listener = listener
    }

    /** Turns the body into the result; [length] is the content length or -1. */
    @Throws(IOException::class)
    abstract suspend fun processInputStream(inputStream: InputStream?, length: Int): T

    /**
     * Skips unknown or zero lengths, which also avoids dividing by zero; 512 bytes done of 2048
     * reports 25.0.
     */
    protected suspend fun reportProgress(task: DownloadTask<T>, done: Int, length: Int) {
        if (length > 0) task.listener?.onProgressUpdate(done.toFloat() / length * 100f)
    }

    /** Downloads and returns the result, or null when throttled or failed; blocks the caller. */
    fun startSync(): T? = runBlocking { download() }

    /** Downloads, reporting the result or the failure to the listener. */
    suspend fun download(): T? {
        // A null listener counts as not throttled; when throttled, no connection is opened at all.
        if (listener?.isRateLimitExceeded == true) {
            withContext(callbackDispatcher) { listener?.onProgressException(IOException("Rate limit exceeded")) }
            return null
        }
        val connection = HttpsConnection()
        return try {
            // A fresh random UUID is passed with each download.
            val response = connection.openResponse(url, timeout, analyticsPlugin, UUID.randomUUID().toString())
            // Any other status, e.g. 404, becomes an IOException that the catch below reports.
            if (response.code != HttpURLConnection.HTTP_OK) throw IOException("Download failed with ${response.code}")
            val result = processInputStream(response.stream, response.length)
            // An exception thrown by onProgressDone also lands in the catch below, so the listener
            // then also gets onProgressException and null is returned.
            withContext(callbackDispatcher) { listener?.onProgressDone(result) }
            result
        } catch (e: Exception) {
            withContext(callbackDispatcher) { listener?.onProgressException(e) }
            null
        } finally {
            // Runs whether the body was processed or an exception was caught.
            connection.closeConnection()
        }
    }
}
