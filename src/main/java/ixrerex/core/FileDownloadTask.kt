package ixrerex.core

import com.ixrerex.commons.log.Log
import com.ixrerex.core.network.DownloadTask
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.io.copyTo

class FileDownloadTask(url: String, private val outputFile: File, headerCount: Int, dispatcher: CoroutineDispatcher) :
    DownloadTask<Boolean>(url, headerCount, dispatcher) {

    /**
     * This overload runs on Dispatchers.Main.
     */
    constructor(url: String, file: File, headerCount: Int) : this(url, file, headerCount, Dispatchers.Main)

    override suspend fun processInputStream(inputStream: InputStream?, contentLength: Int): Boolean {
        // A missing stream counts as success
        if (inputStream == null) return true
        return try {
            // Copies until end of stream. The output stream is closed after copying, and
            // contentLength is not checked.
            FileOutputStream(outputFile).use { inputStream.copyTo(it) }
            true
        } catch (e: Exception) {
            Log.printStackTrace(e)
            // Any copy failure reports false and the stack trace is printed; a partially written
            // file may be left behind.
            false
        }
    }
}
