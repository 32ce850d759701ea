/*
 * Suspend function object that calls finish on its SessionActivity; the coroutine scope it
 * receives goes unused.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

internal class FinishLambda(private val controller: SessionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = controller.finish()
}
