/*
 * Base for properties whose value lives in a ValueBox, which is reachable through getDelegate or
 * through a static dispatch entry.
 */
package com.jallelor.sdk.properties

import com.jallelor.sdk.event.CacheOption
import com.jallelor.sdk.lifecycle.ValueBox

abstract class DelegatingProperty<T>(name: String, private val delegate: ValueBox<T>, sources: Set<CacheOption> = CacheOption.values().toSet()) : BatteryProperty(name, sources) {
    fun getDelegate(): ValueBox<T> = delegate

    /**
     * dispatch ignores key, offset and seed, and throws unless args is non-empty and starts with a
     * DelegatingProperty.
     */
    companion object {
        /** Sum 0: (property) reads the wrapped box. */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? =
            (args[0] as DelegatingProperty<*>).delegate
    }
}
