/*
 * Implements ProgressTracker.setIndex: it gets the ComponentProvider for the wrapped delegate
 * through TelemetryCollector.dispatch and reads the Counter from the case provider's counterValues
 * box. If a Counter is present, the index is passed to Counter.dispatch; otherwise nothing else
 * happens.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.contract.ProgressTracker
import com.jallelor.sdk.lifecycle.Counter
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.provider.ComponentProvider

/**
 * Forwards progress indices to the counter stored in the case provider, if one is set.
 */
class IndexSetter internal constructor(private val delegate: TelemetryCollector) : ProgressTracker {

    override fun setIndex(index: Int) {
        // The index is passed both in args and as the hash argument; the keys sum to 0.
        dispatch(arrayOf<Any?>(this, index), -193914523, 193914523, index)
    }

    companion object {
        // Counters mixed on every call.
        private var primaryCounter = 1
        private var secondaryCounter = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, hash: Int): Any? {
            val setter = args[0] as IndexSetter
            // The cast to Number accepts the boxed Int that setIndex placed in args.
            val index = (args[1] as Number).toInt()
            primaryCounter = (secondaryCounter + 13) % 128
            val collector = setter.delegate
            val counterBox = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).caseProvider().counterValues()
            // The keys sum to 1; a null result means no counter is set, and the index is dropped.
            val counter = ValueBox.dispatch(
                arrayOf<Any?>(counterBox), 1006429510, -1006429509, System.identityHashCode(counterBox)
            ) as Counter?
            if (counter != null) {
                secondaryCounter = (primaryCounter + 21) % 128
                // Forwards the index with keys that sum to 1, giving the counter and the index as
                // args.
                Counter.dispatch(arrayOf<Any?>(counter, index), 1601089981, -1601089980, index)
                secondaryCounter = (primaryCounter + 67) % 128
            }
            primaryCounter = (secondaryCounter + 15) % 128
            return null
        }
    }
}
