/*
 * Implements FrameSink.setCurrentSession: it gets the ComponentProvider for the wrapped delegate
 * and passes the given HoldCheckpointData, with the nonce box of the provider's session, to
 * ValueBox.dispatch.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.contract.FrameSink
import com.jallelor.sdk.lifecycle.HoldCheckpointData
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.provider.ComponentProvider

class ListenerRegistrar internal constructor(private val delegate: TelemetryCollector) : FrameSink {

    override fun setCurrentSession(currentSession: HoldCheckpointData) {
        dispatch(arrayOf<Any?>(this, currentSession), -1972888709, 1972888709, System.identityHashCode(this))
    }

    companion object {
        // Counters mixed on every call.
        private var primaryCounter = 1
        private var secondaryCounter = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, hash: Int): Any? {
            // dispatch ignores its keys and always reads args as [ListenerRegistrar,
            // HoldCheckpointData]; any other shape throws ClassCastException.
            val registrar = args[0] as ListenerRegistrar
            val currentSession = args[1] as HoldCheckpointData
            primaryCounter = (secondaryCounter + 33) % 128
            val collector = registrar.delegate
            val nonceBox = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).session().nonce
            // Uses the same key pair as the camera and preview-size writes in CameraPreview.
            ValueBox.dispatch(arrayOf<Any?>(nonceBox, currentSession), -1754172338, 1754172338, System.identityHashCode(nonceBox))
            primaryCounter = (secondaryCounter + 75) % 128
            return null
        }
    }
}
