/*
 * Pairs the single deserialize error entry with the integer code 999.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LoggingGeneralCodes(val code: Int) {
    deserializeErrorCode(999)
}
