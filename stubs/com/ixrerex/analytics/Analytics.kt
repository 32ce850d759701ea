// A stand-in for the ID-scan vendor's analytics (events the SDK reports about a scan): it keeps
// the events of the running session in memory and sends nothing anywhere.
package com.ixrerex.analytics

object Analytics {
    private val events = mutableListOf<Any?>()

    @JvmStatic
    @Synchronized
    fun add(event: Any?) {
        events.add(event)
    }
}
