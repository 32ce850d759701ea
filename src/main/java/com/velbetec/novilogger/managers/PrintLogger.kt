/*
 * Forwards a tag and message unchanged to Android's debug-priority log.
 */
package com.velbetec.novilogger.managers

import android.util.Log

/**
 * Prints a log line to logcat under the given tag.
 */
object PrintLogger {

    fun simpleLog(tag: String, message: String) {
        Log.d(tag, message)
    }
}
