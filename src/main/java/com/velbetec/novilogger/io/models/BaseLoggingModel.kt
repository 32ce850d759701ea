/*
 * Holds shared log record fields: string id, text, device and version details, a timestamp, and
 * integer type and reason codes.
 */
package com.velbetec.novilogger.io.models

import androidx.room.PrimaryKey

class BaseLoggingModel(
    @PrimaryKey val id: String,
    val tag: String?,
    val description: String?,
    val email: String?,
    val device: String?,
    val osInfo: String?,
    val version: String?,
    val time: Long?,
    val logType: Int,
    val LogReason: Int,
)
