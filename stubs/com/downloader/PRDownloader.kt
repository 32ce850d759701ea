// A stand-in for PRDownloader (com.downloader), which Maven Central does not serve: a small working
// downloader that saves a file from an HTTP(S) URL into a folder, following redirects, with the
// listeners the app sets (start, progress, complete, error) called on the main thread, as in
// PRDownloader. The file is written as <name>.temp and renamed once complete.
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Unlike PRDownloader, which needs PRDownloader.initialize before its first download and offers
 * pause, resume and cancel by id, this object needs no setup and only numbers the downloads it
 * starts.
 */
object PRDownloader {
    internal val nextId = AtomicInteger()

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    /**
     * PRDownloader's builder also takes headers, a tag and a priority before it builds; this one
     * can only build.
     */
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    private val main = Handler(Looper.getMainLooper())
    private var onProgress: OnProgressListener? = null
    private var onStartOrResume: OnStartOrResumeListener? = null

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgress = listener }

    /** Nothing here cancels a download, so this listener is never called. */
    fun setOnCancelListener(listener: OnCancelListener) = this

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStartOrResume = listener }

    /** Starts the download on its own thread and returns its id. */
    fun start(listener: OnDownloadListener): Int {
        val id = PRDownloader.nextId.incrementAndGet()
        thread(name = "PRDownloader-$id") {
            main.post { onStartOrResume?.onStartOrResume() }
            var connection: HttpURLConnection? = null
            try {
                connection = open(URL(url))
                val code = connection.responseCode
                if (code !in 200..299) {
                    val error = Error("$code ${connection.responseMessage ?: ""}".trim())
                    main.post { listener.onError(error) }
                    return@thread
                }
                val total = connection.contentLengthLong
                val dir = File(dirPath).apply { mkdirs() }
                val temp = File(dir, "$fileName.temp")
                var current = 0L
                var lastPercent = -1L
                connection.inputStream.use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            current += read
                            // Progress is reported when the size is known, once per percent.
                            if (total > 0 && current * 100 / total > lastPercent) {
                                lastPercent = current * 100 / total
                                val progress = Progress(current, total)
                                main.post { onProgress?.onProgress(progress) }
                            }
                        }
                    }
                }
                val target = File(dir, fileName)
                target.delete()
                if (!temp.renameTo(target)) throw IOException("Cannot move the download to $target")
                main.post { listener.onDownloadComplete() }
            } catch (e: IOException) {
                // PRDownloader's Error also flags a connection error apart from a server one; here
                // the two only differ by whether the message is null.
                main.post { listener.onError(Error(null)) }
            } finally {
                connection?.disconnect()
            }
        }
        return id
    }

    /** Follows up to 10 redirects, also between http and https (HttpURLConnection won't). */
    private fun open(url: URL): HttpURLConnection {
        var current = url
        repeat(10) {
            val connection = current.openConnection() as HttpURLConnection
            connection.connectTimeout = 20_000
            connection.readTimeout = 20_000
            connection.instanceFollowRedirects = false
            val location = connection.getHeaderField("Location")
            if (connection.responseCode !in 300..399 || location == null) return connection
            connection.disconnect()
            current = URL(current, location)
        }
        throw IOException("Too many redirects: $url")
    }
}

class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)

/** The server's answer for a failed response; null when the connection or the file failed. */
class Error(val serverErrorMessage: String?)

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error?)
}
