/*
 * Time helpers on epoch milliseconds, using Calendar in the device's default time zone and locale.
 */
package norbevel.novi.sportsbook.utils

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 24 x 60 x 60 x 1000 = 86,400,000 ms.
 */
const val oneDayInMillis: Long = 24 * 60 * 60 * 1000L

/**
 * Truncates, e.g. 1999 ms gives 1.
 */
fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Midnight (00:00:00.000) of the local day this moment falls in.
 */
fun Long.getStartOfDay(): Long = Calendar.getInstance().apply {
    timeInMillis = this@getStartOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * The last millisecond (23:59:59.999) of the local day this moment falls in.
 */
fun Long.getEndOfDay(): Long = getStartOfDay() + oneDayInMillis - 1

/**
 * Now moved by [dayOffset] days (2 is the day after tomorrow).
 */
fun getTimestampForDayOffset(dayOffset: Int): Long = Calendar.getInstance().apply {
    // Rolls over month and year ends, e.g. one day after 31 December is 1 January; the time of day
    // is kept, and negative offsets go back.
    add(Calendar.DAY_OF_YEAR, dayOffset)
}.timeInMillis
