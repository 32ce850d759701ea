/*
 * Reads a download's input stream fully into memory in 1024-byte chunks and returns the collected
 * bytes. After each chunk it reports the running total against the expected length on the callback
 * dispatcher. The url, timeout, dispatcher and reportProgress come from DownloadTask.
 */
package com.ixrerex.core.network

import com.ixrerex.commons.log.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class ByteArrayDownloadTask(
    url: String,
    timeout: Int = 0,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
) : DownloadTask<ByteArray>(url, timeout, callbackDispatcher) {

    @Throws(IOException::class)
    override suspend fun processInputStream(inputStream: InputStream?, length: Int): ByteArray {
        var bytesRead: Int
        var totalSize = 0
        val buffer = ByteArray(1024)
        val outputStream = ByteArrayOutputStream()
        try {
            // The loop ends when read returns zero or less, which includes -1 at end of stream. A
            // null stream throws NullPointerException here, and the finally block still runs.
            while (inputStream!!.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
                totalSize += bytesRead
                // Progress is reported on callbackDispatcher after every chunk. For example, a
                // 2500-byte body reports 1024, 2048 and then 2500.
                withContext(callbackDispatcher) {
                    reportProgress(this@ByteArrayDownloadTask, totalSize, length)
                }
            }
            return outputStream.toByteArray()
        } finally {
            try {
                outputStream.close()
            } catch (e: IOException) {
                Log.e(TAG, "", e)
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, "", e)
            }
        }
    }

    companion object {
        private const val TAG = "ByteArrayDownloadTask"
    }

}
