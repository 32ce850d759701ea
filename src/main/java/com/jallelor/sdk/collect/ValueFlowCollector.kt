/*
 * Turns each reading collected from a flow into a color flash animation and adds it to the shared
 * frame state.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.FlowEvents
import kotlinx.coroutines.flow.FlowCollector

class ValueFlowCollector(private val source: FrameState) : FlowCollector<FlowEvents.Reading> {

    override suspend fun emit(value: FlowEvents.Reading) {
        // Kotlin evaluates arguments left to right, so the int, float and long are read in that
        // order.
        source.addAnimations(
            Animations.ColorFlashBase.FlashWithColor(value.readInt(), value.readFloat(), value.readLong())
        )
    }
}
