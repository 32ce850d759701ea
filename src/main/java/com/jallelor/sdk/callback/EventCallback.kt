package com.jallelor.sdk.callback

import com.jallelor.sdk.event.CacheOption

/**
 * Generic callback; T is the result type produced by convert.
 */
interface EventCallback<T> {
    /**
     * Receives each event as a CacheOption.
     */
    fun onEvent(eventType: CacheOption)

    /** Maps the given option to a value of the callback's result type. */
    fun convert(option: CacheOption): T?
}
