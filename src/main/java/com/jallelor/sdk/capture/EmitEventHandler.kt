/*
 * Wraps each sensor snapshot from the listener in a client motion packet and offers it to the
 * machine's event bus without suspending; the `tryEmit` result is not checked.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.events.Packet

internal class EmitEventHandler(
    private val scope: MachineSpec
) : (EventListener.SensorSnapshot) -> Unit {

    override fun invoke(snapshot: EventListener.SensorSnapshot) = onEvent(snapshot)

    private fun onEvent(snapshot: EventListener.SensorSnapshot) {
        emitEvent(snapshot)
    }

    private fun emitEvent(snapshot: EventListener.SensorSnapshot) {
        scope.eventBus.tryEmit(Packet.ClientMotion(snapshot))
    }
}
