/*
 * Counts API calls in this session, one counter per call class, and checks each count against a
 * limit.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel

/** Counts the calls of each kind made in this session. */
@PersistWith("BackendModel")
class BackendModel : StaticModel {
    private val counters = HashMap<Class<*>, Int>()

    /** Counts one more call of the kind and tells whether the limit was already reached. */
    @Synchronized
    fun checkAndIncreaseCounter(callClass: Class<*>, limit: Int): Boolean {
        val count = counters[callClass] ?: 0
        counters[callClass] = count + 1
        return count >= limit
    }
}
