/*
 * Keeps two Long settings in SharedPreferences, the last database clear and the clear interval,
 * behind a single wrapper. Call init before using loggerPref. Each getter reports a stored zero as
 * null.
 */
package com.velbetec.novilogger.io.storage

import android.content.SharedPreferences

internal object LoggerStorage {
    private const val last_cleared_db = "last_db_clear"
    private const val interval_cleared_db = "interval_db_clear"
    /**
     * This is set only by init. Reading it earlier throws UninitializedPropertyAccessException,
     * and calling init again replaces the wrapper.
     */
    internal lateinit var loggerPref: LoggerStoragePref

    fun init(sharedPreferences: SharedPreferences) {
        loggerPref = LoggerStoragePref(sharedPreferences)
    }

    class LoggerStoragePref(
        private val sharedPreferences: SharedPreferences
    ) {

        fun saveDbClearUnixTime(value: Long) {
            sharedPreferences.edit().putLong(last_cleared_db, value).apply()
        }

        fun saveIntervalDbClearUnixTime(value: Long) {
            sharedPreferences.edit().putLong(interval_cleared_db, value).apply()
        }

        fun getDbClearUnixTime(): Long? {
            val value = sharedPreferences.getLong(last_cleared_db, 0)
            // A missing key and a saved 0 both read as 0 and both become null, so saving 0 looks
            // the same as never saving.
            return if (value == 0L) {
                null
            } else {
                value
            }
        }

        fun getIntervalDbClearUnixTime(): Long? {
            val value = sharedPreferences.getLong(interval_cleared_db, 0)
            return if (value == 0L) {
                null
            } else {
                value
            }
        }
    }
}
