/*
 * Suspend function object that passes its SessionActivity and the caller's coroutine scope to
 * SessionActivity.runInScope.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

internal class StartLambda(private val controller: SessionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        SessionActivity.runInScope(controller, scope)
    }
}
