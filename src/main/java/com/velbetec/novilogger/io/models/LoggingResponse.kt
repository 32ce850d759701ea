/*
 * Holds an operation's outcome as a required success flag and non-null message.
 */
package com.velbetec.novilogger.io.models

data class LoggingResponse (
    val success: Boolean,
    val message: String
)
