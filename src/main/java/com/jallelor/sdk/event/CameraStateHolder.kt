/*
 * Holds a MutableStateFlow of CameraMessage, seeded with the value from
 * CameraMessage.CameraStateBuilder.dispatch, and exposes it as StateProvider.stateFlow through the
 * static dispatch.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.StateProvider
import com.jallelor.sdk.utils.CameraMessage
import kotlinx.coroutines.flow.MutableStateFlow

class CameraStateHolder internal constructor() : StateProvider {
    /**
     * Created once per holder, so every read of stateFlow returns this same flow. Callers get the
     * mutable type and can set its value.
     */
    private val _stateFlow = MutableStateFlow(CameraMessage.CameraStateBuilder.dispatch(arrayOf<Any?>(), 1586088254, -1586088254, System.currentTimeMillis().toInt()) as CameraMessage)

    override val stateFlow: MutableStateFlow<CameraMessage>
        get(): MutableStateFlow<CameraMessage> {
            return dispatch(arrayOf<Any?>(this), -777006006, 777006006, System.identityHashCode(this)) as MutableStateFlow<CameraMessage>
        }

    companion object {
        private var guardIndex = 0
        private var privateCounter = 1

        @JvmStatic
        fun dispatch(arrayOfNulls: Array<out Any?>, a: Int, b: Int, c: Int): Any? {
            // Ignores all three keys, so every call reaches readStateFlow and must pass a
            // CameraStateHolder first.
            return readStateFlow(arrayOfNulls)
        }

        // Returns the state flow of the holder passed as the first argument.
        private fun readStateFlow(arrayOfNulls: Array<out Any?>): Any? {
            val holder = arrayOfNulls[0] as CameraStateHolder
            val m1 = privateCounter
            val m2 = m1 and 0x7b
            // Equals privateCounter + 123 (0x7b), so from 1 this gives 124.
            val m3 = m2 + ((m1 xor 0x7b) or m2)
            guardIndex = m3 % 128
            val flow = holder._stateFlow
            if (m3 % 2 != 0) {
                throw NullPointerException()
            }
            return flow
        }
    }
}
