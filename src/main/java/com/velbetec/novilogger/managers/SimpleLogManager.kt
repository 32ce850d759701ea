/*
 * Wraps each message in a model with a random UUID, the device string and the current time. It
 * then shows, prints and stores the message, depending on the notify argument and the flags, which
 * are read on every log call. Reads and clearing go through the same DAO on the IO dispatcher and
 * yield null when db is null.
 */
package com.velbetec.novilogger.managers

import android.app.Application
import android.os.Build
import com.velbetec.novilogger.io.models.SimpleLoggingModel
import com.velbetec.novilogger.io.storage.NoviLoggerDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SimpleLogManager(
    private var application: Application,
    private val db: NoviLoggerDatabase?
) {

    private val deviceInfo = "${Build.MANUFACTURER} - ${Build.MODEL}"

    var printToLog = true
    var cacheToDB = true
    var autoSend = true

    fun log(message: String, notify: Boolean) {
        val logData = SimpleLoggingModel(
            UUID.randomUUID().toString(),
            message,
            deviceInfo,
            System.currentTimeMillis()
        )

        if (notify) {
            NotificationLogger.notifyThis("Log", message, application.applicationContext)
        }
        if (printToLog) {
            PrintLogger.simpleLog("simple log", message)
        }
        if (cacheToDB) {
            // The insert runs in a new scope without waiting, so log returns before the row is
            // written, and an immediate getData may miss it.
            CoroutineScope(Dispatchers.IO).launch { db?.SimpleLogDao()?.insertAll(logData) }
        }
    }

    /**
     * This returns a Deferred rather than the list, so callers must await it.
     */
    fun getData() = CoroutineScope(Dispatchers.IO).async { db?.SimpleLogDao()?.getAll() }

    suspend fun getDetails(id: String) =
        CoroutineScope(Dispatchers.IO).async { db?.SimpleLogDao()?.findByID(id) }.await()

    suspend fun clearDB() =
        CoroutineScope(Dispatchers.IO).async { db?.SimpleLogDao()?.clearDataBase() }.await()
}
