package com.velbetec.novilogger.io.models

/**
 * Everything but id may be null.
 */
data class SimpleLoggingModel(
    val id: String,
    val message: String?,
    val device: String?,
    val timeOccured: Long?
)
