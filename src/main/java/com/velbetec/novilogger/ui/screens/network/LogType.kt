/*
 * Gives each log type a fixed integer id from 0 to 2.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LogType(val id: Int) {
    Error(0),
    Info(1),
    Warning(2)
}
