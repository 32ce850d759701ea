/*
 * Wraps an Android logging facility behind one object: `create` builds the shared instance, opens
 * `NoviLoggerDatabase` and builds `NetworkManager` and `SimpleLogManager` on that same database.
 * Connection settings are not held here but read and written through
 * `LoggerConnectionManagerStorage.shared`. `network` and `simple` hand entries to the managers,
 * and `logPerformance` runs shell commands whose output goes to logcat. Construction initializes
 * `LoggerStorage` from shared preferences and starts a background check that clears the network
 * log database once a stored interval has passed. Because `db` and both managers are assigned only
 * in `create`, calling `network` or `simple` on an instance built directly throws
 * `UninitializedPropertyAccessException`.
 */
package com.velbetec.novilogger

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.velbetec.novilogger.activities.MainLoggerActivity
import com.velbetec.novilogger.httpprofiler.FuelOkHttpClient
import com.velbetec.novilogger.httpprofiler.OkHttpProfilerInterceptor
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.io.storage.LoggerStorage
import com.velbetec.novilogger.io.storage.NoviLoggerDatabase
import com.velbetec.novilogger.managers.NetworkManager
import com.velbetec.novilogger.managers.PrintLogger
import com.velbetec.novilogger.managers.SimpleLogManager
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType

import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class NoviLogger(val application: Application) {
    /**
     * Own process id, later matched with `grep` against `top` output to pick this process's line.
     */
    internal val pid = android.os.Process.myPid()
    /**
     * Falls back to -1 when `applicationInfo` is null.
     */
    internal val appId = application.applicationInfo?.uid ?: -1
    private val deviceInfo = "${Build.MANUFACTURER} - ${Build.MODEL}"
    private val interceptor: OkHttpProfilerInterceptor = OkHttpProfilerInterceptor()
    /**
     * Exposed client that shares the private interceptor, so its traffic passes through
     * `OkHttpProfilerInterceptor`.
     */
    val fuelClient = FuelOkHttpClient(interceptor)
    private lateinit var db: NoviLoggerDatabase

    internal lateinit var networkManager: NetworkManager
    internal lateinit var simpleLogManager: SimpleLogManager

    init {
        val pref = application.getSharedPreferences("novi_logger", Context.MODE_PRIVATE)
        // Must run before `checkDbClear`, which reads `LoggerStorage.loggerPref`.
        LoggerStorage.init(pref)

        checkDbClear()
    }

    companion object {
        lateinit var shared: NoviLogger

        /**
         * Runs the constructor first (storage setup and clear check), then opens the database and
         * builds both managers on it; each call replaces `shared`.
         */
        fun create(app: Application): NoviLogger {
            shared = NoviLogger(app)
            shared.db = NoviLoggerDatabase.invoke(app.baseContext)
            shared.networkManager =  NetworkManager(app, shared.db)
            shared.simpleLogManager = SimpleLogManager(app, shared.db)
            return shared
        }
    }


    var version: String
        get() = LoggerConnectionManagerStorage.shared.version
        set(value) {
            LoggerConnectionManagerStorage.shared.version = value
        }

    var baseUrl: String
        get() = LoggerConnectionManagerStorage.shared.baseUrl
        set(value) {
            LoggerConnectionManagerStorage.shared.baseUrl = value
        }

    var lang: String
        get() = LoggerConnectionManagerStorage.shared.lang
        set(value) {
            LoggerConnectionManagerStorage.shared.lang = value
        }

    var usrGrp: String
        get() = LoggerConnectionManagerStorage.shared.usrGrp
        set(value) {
            LoggerConnectionManagerStorage.shared.usrGrp = value
        }

    var timeZ: String
        get() = LoggerConnectionManagerStorage.shared.timeZ
        set(value) {
            LoggerConnectionManagerStorage.shared.timeZ = value
        }

    /**
     * A stored null reads as 0.
     */
    var oddsR: Int
        get() = LoggerConnectionManagerStorage.shared.oddsR ?: 0
        set(value) {
            LoggerConnectionManagerStorage.shared.oddsR = value
        }

    var acceptHost: String
        get() = LoggerConnectionManagerStorage.shared.acceptHost
        set(value) {
            LoggerConnectionManagerStorage.shared.acceptHost = value
        }

    /**
     * A stored null reads as an empty string.
     */
    var token: String
        get() = LoggerConnectionManagerStorage.shared.token ?: ""
        set(value) {
            LoggerConnectionManagerStorage.shared.token = value
        }

    /**
     * Dumps `/proc/cpuinfo` once on the calling thread, then starts the sampling loop; each call
     * starts another loop.
     */
    fun logPerformance(){
        run(arrayListOf("/system/bin/cat", "/proc/cpuinfo"))
        getCPUUsage()
    }

    @Throws(MalformedURLException::class)
    fun network(
        id: String,
        tag: String,
        description: String,
        url: String,
        time: Long?,
        duration: Long?,
        responseCode: Int,
        reponseheaders: Map<String, Collection<String>>,
        errorResponse: String?,
        email: String?,
        codeVersion: String?,
        serverIP: String,
        logType: LogType,
        logReason: LogReason,
        responseMessage: String?,
        requestMethod: String?,
        requestHeaders: Map<String, Collection<String>>,
        requestBody: String?
    ) {
        // Null `errorResponse` and `email` become empty strings; every other argument is passed
        // unchanged.
        networkManager.log(
            id,
            tag,
            description,
            url,
            time,
            duration,
            responseCode,
            reponseheaders,
            errorResponse ?: "",
            email ?: "",
            codeVersion,
            serverIP,
            logType,
            logReason,
            responseMessage,
            requestMethod,
            requestHeaders,
            requestBody
        )
    }

    fun simple(message: String, notify: Boolean) {
        simpleLogManager.log(message, notify)
    }

    fun openLoggerMonitor() {
        val intent = Intent(application, MainLoggerActivity::class.java)
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }


    fun performance(model: PerformanceLoggingModel) {
    }

    // Samples this process's CPU usage via `top` every two seconds, indefinitely.
    private fun getCPUUsage() {
        // The returned `Deferred` is discarded, so nothing here stops the loop; the first sample
        // comes after two seconds, then every two seconds plus the command's run time.
        CoroutineScope(Dispatchers.IO).async {
            delay(2000)
            while (true) {
                // `sh -c` lets the pipe work; `grep` keeps any line containing the pid digits, not
                // only the pid column.
                run(arrayListOf("sh", "-c", "top -m 1000 -d 1 -n 1 | grep " + this@NoviLogger.pid))
                delay(2000)
            }
        }
    }

    // Clears the network log database once the stored interval has elapsed since the last clear.
    private fun checkDbClear() {
        GlobalScope.launch(Dispatchers.IO) {
            val unixTime = LoggerStorage.loggerPref.getDbClearUnixTime()
            // On the first run only the current time is recorded, so nothing is cleared then.
            if (unixTime == null) {
                LoggerStorage.loggerPref.saveDbClearUnixTime(System.currentTimeMillis())
                return@launch
            }
            // A missing interval is saved and used as 1 ms; e.g. last clear at 1000 ms gives a
            // clear on any check after 1001 ms.
            val dbClearInterval =
                LoggerStorage.loggerPref.getIntervalDbClearUnixTime() ?: ({
                    LoggerStorage.loggerPref.saveIntervalDbClearUnixTime(1L)
                    1L
                }).invoke()

            val answer = System.currentTimeMillis() > (unixTime + dbClearInterval)
            if (answer) {
                GlobalScope.async {
                    // The new clear time is saved only after `clearDB` returns, so a failing clear
                    // leaves the old timestamp.
                    flow { emit(networkManager.clearDB()) }.collect {
                        LoggerStorage.loggerPref.saveDbClearUnixTime(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /**
     * Reads the command's standard output in 1024-byte chunks, appends them to one string and logs
     * it at error level under "Cpu Usage". Standard error is not read, and an `IOException` is
     * dropped without logging.
     */
    private fun run(cmd: ArrayList<String>) {
        try {
            val buffer = ByteArray(1024)
            val process = ProcessBuilder(cmd).start()
            var output = ""
            val inputStream: InputStream = process.inputStream
            var bytesRead: Int

            // `read` returns -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output += String(buffer, 0, bytesRead, Charsets.UTF_8)
            }

            inputStream.close()
            Log.e("Cpu Usage", output)
        } catch (ex: IOException) {
        }
    }

    private fun handleUncaughtException(thread: Thread, e: Throwable) {
        // Requires `e.cause` to be non-null and the returned frame list to be non-empty. Otherwise
        // `!!` or `first()` throws inside the handler.
        val mostImportantCause = recursiveStackTrace(e.cause!!).first()
        PrintLogger.simpleLog(
            "Cause",
            e.message.orEmpty() + " Location: " + (mostImportantCause.methodName
                ?: "Unknown") + " (" + (mostImportantCause.fileName
                ?: "Unknown") + ':' + mostImportantCause.lineNumber + ')'
        )
    }

    /**
     * Returns only the frames of the deepest throwable in the chain, reversed once per level of
     * nesting below `cause`. With no nested cause, the trace comes back in its own order; with one
     * level, the deeper trace comes reversed; with two levels, it comes reversed twice, back in
     * its original order.
     */
    private fun recursiveStackTrace(cause: Throwable): List<StackTraceElement> =
        cause.cause?.let {
            mutableListOf<StackTraceElement>().apply {
                addAll(recursiveStackTrace(it))
            }.asReversed()
        } ?: cause.stackTrace.toList()

}
