/*
 * Times work by integer id. startTimer records a start time, and stopTimer moves the elapsed
 * milliseconds into a second map, where fetch removes them.
 */
package com.velbetec.novilogger.utils

object NoviTimeLogger {
    private val pendigEnd = mutableMapOf<Int, Long>()
    private val endedTimers = mutableMapOf<Int, Long>()

    fun startTimer(id: Int) {
        pendigEnd[id] = System.currentTimeMillis()
    }

    fun requestTime(id: Int): Long? {
        return pendigEnd[id]
    }

    fun stopTimer(id: Int) {
        pendigEnd.remove(id)?.let {
            endedTimers[id] = System.currentTimeMillis() - it
        }
    }

    fun stopAndFetchTimer(id: Int): Long? = pendigEnd.remove(id)?.let {
        System.currentTimeMillis() - it
    } ?: 0

    /**
     * When no stopped timer exists for the id, this returns 0 rather than null.
     */
    fun fetch(id: Int): Long? = endedTimers.remove(id) ?: 0
}
