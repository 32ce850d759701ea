/*
 * Date-time patterns for SimpleDateFormat, both using a 24-hour clock.
 */
package com.velbetec.novilogger.utils.extensions

enum class TimeFormat(val type: String) {
    SimpleTimeDots("yyyy.MM.dd HH:mm:ss"),
    SimpleTimeDash("dd/MM/yyyy HH:mm:ss"),
}
