package com.jallelor.sdk.effects

import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.core.CameraSession

object SignalEmitter {
    @JvmStatic
    fun emit(value: Int) {
        // The boxed value must sit in slot 0; dispatch ignores the three Int arguments.
        dispatch(arrayOf<Any?>(value), -2099300730, 2099300730, value)
    }

    @JvmStatic
    fun dispatch(os: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
        return emitToFlow(os)
    }

    private fun emitToFlow(os: Array<Any?>): Any? {
        val value = (os[0] as Number).toInt()
        // Throws NullPointerException on the next line if no session is returned.
        val session = ComponentFactory.dispatch(arrayOf<Any?>(), -637065347, 637065351, System.currentTimeMillis().toInt()) as CameraSession?
        session!!.intEvents.tryEmit(value)
        return null
    }
}
