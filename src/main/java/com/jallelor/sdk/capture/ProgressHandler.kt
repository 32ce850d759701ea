/*
 * Forwards listener callbacks to a MachineSpec session: each completion bumps its counter, and
 * each progress report launches a ProgressUpdate coroutine.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.progress.ProgressRing
import com.jallelor.sdk.progress.ProgressTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProgressHandler internal constructor(
    private val session: MachineSpec
) : ProgressTarget.ProgressListener {
    override fun countCompletion() {
        session.counter().incrementAndGet()
    }

    /**
     * The session must also be a CoroutineScope, or this cast throws.
     */
    override fun launchProgress(index: Int, view: ProgressRing?, timestamp: Int) {
        (session as CoroutineScope).launch(
            block = ProgressUpdate(session, view, index, timestamp, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
