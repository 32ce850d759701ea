/*
 * Applies settings choices to the shared NoviLogger network manager and to the stored
 * database-clearing interval. Each toggle saves the new state in this view model and also writes
 * it straight to the matching networkManager flag, so it takes effect at once. cacheLimitSelected
 * turns one of the companion's option codes into a millisecond interval and saves it through
 * LoggerStorage.
 */
package com.velbetec.novilogger.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.io.storage.LoggerStorage
import java.util.concurrent.TimeUnit

class MainViewModel(app: Application) : AndroidViewModel(app) {

    private var logcatIsOn: Boolean = true
    private var databaseIsOn: Boolean = false
    private var autoSendIsOn: Boolean = false
    private var cacheLimit: Int = 4

    fun toggleLogcat(state: Boolean) {
        logcatIsOn = state
        NoviLogger.shared.networkManager.printToLog = state
    }

    fun toggleDatabase(state: Boolean) {
        databaseIsOn = state
        NoviLogger.shared.networkManager.cacheToDB = state
    }

    fun toggleAutoSend(state: Boolean) {
        autoSendIsOn = state
        NoviLogger.shared.networkManager.autoSend = state
    }

    fun cacheLimitSelected(cacheLimit: Int) {
        // Any code outside 1..6 falls back to three hours. For example, CACHE_LIMIT_1DAY (4)
        // becomes TimeUnit.DAYS.toMillis(1) = 86,400,000 ms, and CACHE_LIMIT_EVERY_RUN saves 1 ms.
        val limit = when (cacheLimit) {
            MainViewModel.CACHE_LIMIT_EVERY_RUN -> 1L
            MainViewModel.CACHE_LIMIT_3HOURS -> TimeUnit.HOURS.toMillis(3)
            MainViewModel.CACHE_LIMIT_8HOURS -> TimeUnit.HOURS.toMillis(8)
            MainViewModel.CACHE_LIMIT_1DAY -> TimeUnit.DAYS.toMillis(1)
            MainViewModel.CACHE_LIMIT_3DAY -> TimeUnit.DAYS.toMillis(3)
            MainViewModel.CACHE_LIMIT_WEEK -> TimeUnit.DAYS.toMillis(7)
            else -> TimeUnit.HOURS.toMillis(3)
        }
        LoggerStorage.loggerPref.saveIntervalDbClearUnixTime(limit)
    }

    companion object {
        const val CACHE_LIMIT_EVERY_RUN = 1
        const val CACHE_LIMIT_3HOURS = 2
        const val CACHE_LIMIT_8HOURS = 3
        const val CACHE_LIMIT_1DAY = 4
        const val CACHE_LIMIT_3DAY = 5
        const val CACHE_LIMIT_WEEK = 6
    }
}
