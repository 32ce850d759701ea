package com.jallelor.sdk.properties

import com.jallelor.sdk.event.CacheOption
import com.jallelor.sdk.lifecycle.ValueBox

/**
 * By default the property applies to every CacheOption; getDelegate exposes the wrapped box
 * itself.
 */
internal abstract class DelegatingProperty<T>(name: String, private val delegate: ValueBox<T>, sources: Set<CacheOption> = CacheOption.values().toSet()) : BatteryProperty(name, sources) {
    fun getDelegate(): ValueBox<T> = delegate
}
