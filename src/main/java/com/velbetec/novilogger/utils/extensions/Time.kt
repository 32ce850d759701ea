/*
 * Formats epoch milliseconds with a TimeFormat pattern in the default time zone.
 */
package com.velbetec.novilogger.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date

fun Long.toTimeFormat(format: TimeFormat): String = SimpleDateFormat(format.type).format(Date(this))
