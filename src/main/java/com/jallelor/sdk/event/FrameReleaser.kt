/*
 * Implements Releasable.clearCounter: it gets the ComponentProvider for the wrapped delegate
 * through TelemetryCollector.dispatch and passes that provider's timing timestamp to
 * LazyTimestamp.dispatch.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.contract.Releasable
import com.jallelor.sdk.lifecycle.LazyTimestamp
import com.jallelor.sdk.provider.ComponentProvider

class FrameReleaser internal constructor(private val delegate: TelemetryCollector) : Releasable {

    override fun clearCounter() {
        dispatch(arrayOf<Any?>(this), -56905804, 56905804, System.identityHashCode(this))
    }

    companion object {
        // Counters mixed on every call.
        private var primaryCounter = 1
        private var secondaryCounter = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, hash: Int): Any? {
            // Every call takes this single path whatever the keys are; args[0] must be a
            // FrameReleaser, or the cast throws.
            val releaser = args[0] as FrameReleaser
            secondaryCounter = (primaryCounter + 27) % 128
            val collector = releaser.delegate
            val timestamp = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).timing().timestamp
            // The keys sum to 0; the result is discarded, and clearCounter gets null back.
            LazyTimestamp.dispatch(arrayOf<Any?>(timestamp), -666872661, 666872661, System.identityHashCode(timestamp))
            secondaryCounter = (primaryCounter + 5) % 128
            return null
        }
    }
}
