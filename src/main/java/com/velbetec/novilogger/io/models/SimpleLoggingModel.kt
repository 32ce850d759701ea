/*
 * Room entity storing one simple log message under a string primary key, with nullable message,
 * device and time.
 */
package com.velbetec.novilogger.io.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SimpleLoggingModel(
    @PrimaryKey val id: String,
    val message: String?,
    val device: String?,
    val timeOccured: Long?
)
