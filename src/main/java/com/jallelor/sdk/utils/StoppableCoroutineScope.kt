/*
 * Adds an explicit stop and a stopped flag to a coroutine scope.
 */
package com.jallelor.sdk.utils

import kotlinx.coroutines.CoroutineScope

/** A coroutine scope that its owner ends with [stop]. */
interface StoppableCoroutineScope : CoroutineScope {
    fun stop()

    val isStopped: Boolean
}
