/*
 * Holds one performance log entry as an immutable value, with optional device, OS and time fields
 * and integer CPU and memory usage.
 */
package com.velbetec.novilogger.io.models

data class PerformanceLoggingModel(
    val id: String,
    val tag: String,
    val description: String,
    val email: String,
    val device: String?,
    val osInfo: String?,
    val version: String,
    val time: Long?,
    val cpuUsage : Int,
    val memoryUsage : Int,
    val logType: Int
)
