/*
 * Base for components that own a coroutine scope. Children run under a SupervisorJob on the given
 * dispatcher, uncaught failures go to an overridable handler, and stop tears the scope down once.
 */
package com.jallelor.sdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A component with its own coroutine scope on [dispatcher]. A failing child does not cancel the
 * others; its exception goes to [handleCoroutineException]. [stop] runs [doStop] once and then
 * cancels every coroutine of the scope.
 */
abstract class BaseCoroutineScope(dispatcher: CoroutineDispatcher = Dispatchers.Default) :
    StoppableCoroutineScope {

    private var stopped = false

    /**
     * Because the exception handler is part of the context, coroutines started with launch in this
     * scope report their uncaught failures to it.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher +
        CoroutineExceptionHandler { context, throwable -> handleCoroutineException(context, throwable) }

    open fun handleCoroutineException(coroutineContext: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }

    /** Releases what the component holds; the scope is still active while it runs. */
    open fun doStop() {
    }

    override fun stop() {
        // A second call returns here, so doStop runs at most once for a single caller.
        if (stopped) return
        stopped = true
        doStop()
        // Cancelling only after doStop lets doStop still use the scope.
        cancel()
    }

    override val isStopped: Boolean
        get() = stopped
}
