/*
 * A process-wide holder; each finaliseSession replaces the previous state, and volatile makes the
 * new value visible to other threads.
 */
package com.jallelor.sdk

import com.jallelor.sdk.session.SessionState

/** Keeps the configuration of the session that runs, for what reports on it later. */
internal object Tracker {
    @Volatile
    var session: SessionState? = null
        private set

    fun finaliseSession(state: SessionState) {
        session = state
    }
}
