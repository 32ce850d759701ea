/*
 * Provides two singleton formatters that differ only in isEnabled; formatEntries itself never
 * checks isEnabled. A ClientMotion packet becomes one "motion" line, CameraSettings becomes one
 * "camera" line, and any other packet yields an empty list.
 */
package com.jallelor.sdk.core2

import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.logging.LogEntry

/**
 * Turns what a session sends into lines of the session log, as its assurance type wants them:
 * a genuine presence check logs its motion readings, a liveness check logs nothing.
 */
internal sealed class MotionLogFormatter {
    abstract fun isEnabled(): Boolean

    /**
     * As a member extension, formatEntries can only be called with a formatter in scope, for
     * example inside with(GpaFormatter). A snapshot with sequence number 7 and entries Ready and
     * TooBright gives "snapshot 7: Ready, TooBright".
     */
    fun Packet.formatEntries(): List<LogEntry> = when (this) {
        is Packet.ClientMotion -> listOf(
            LogEntry("motion", "snapshot ${motionData.sequenceNumber}: ${motionData.surfaces.joinToString { it.kind.name }}")
        )
        is Packet.CameraSettings -> listOf(LogEntry("camera", "$lensFacing $orientation"))
        else -> emptyList()
    }

    object LaFormatter : MotionLogFormatter() {
        override fun isEnabled() = false
    }

    object GpaFormatter : MotionLogFormatter() {
        override fun isEnabled() = true
    }
}
