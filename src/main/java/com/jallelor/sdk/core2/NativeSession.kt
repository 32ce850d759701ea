/*
 * Picks a log formatter by assurance type, then hands each entry it builds from a packet to a
 * callback.
 */
package com.jallelor.sdk.core2

import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.logging.LogEntry
import com.jallelor.sdk.session.AssuranceType

internal class NativeSession(private val repository: MotionLogFormatter) {

    /**
     * Read once at construction, so isEnabled never reflects later changes in the formatter.
     */
    private val enabled: Boolean = repository.isEnabled()

    companion object Factory {
        fun create(assuranceType: AssuranceType) = NativeSession(
            when (assuranceType) {
                AssuranceType.LIVENESS -> MotionLogFormatter.LaFormatter
                AssuranceType.GENUINE_PRESENCE_ASSURANCE -> MotionLogFormatter.GpaFormatter
            }
        )
    }

    fun isEnabled() = enabled

    fun observeLogs(logEventSubject: Packet, callback: (entry: LogEntry) -> Unit) {
        // Formatter scope lets formatEntries resolve against the chosen formatter; entries reach
        // the callback in list order.
        with(repository) {
            logEventSubject.formatEntries().forEach { callback(it) }
        }
    }
}
