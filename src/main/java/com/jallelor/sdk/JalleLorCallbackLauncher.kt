/*
 * Each launcher starts two main-thread collectors in its constructor: one on sessionStateFlow and
 * one on the non-null values of stateFlow. Every state passes through onSessionState or onUiState,
 * which call one method of whatever listener is set at that moment. With no listener the state is
 * dropped, not queued. Several launchers can live at once, each hearing every state.
 */
package com.jallelor.sdk

import com.jallelor.sdk.core.exception.JalleLorException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Hands the states of sessions to the app's listeners on the main thread: [Listener] hears how a
 * session goes, [UIListener] whether its screen shows.
 */
class JalleLorCallbackLauncher {

    interface Listener {
        fun onConnecting()
        fun onConnected()
        fun onProcessing(p: Double, s: String?)
        fun onSuccess(result: JalleLor.SuccessResult)
        fun onFailure(result: JalleLor.FailureResult)
        fun onError(exception: JalleLorException)
        fun onCanceled(canceler: JalleLor.Canceler)
    }

    interface UIListener {
        fun onNotStarted()
        fun onStarted()
        fun onEnded()
    }

    private var listener: Listener? = null
    private var uiListener: UIListener? = null
    /**
     * SupervisorJob stops a failure in one collector from cancelling the other. Main.immediate
     * runs a collector at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        // Started undispatched, so the launcher listens before a session started right after it
        // reports its first state. The collectors hold the launcher weakly and end once it is gone.
        val self = WeakReference(this)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // takeWhile is checked only when a value arrives, so a collected launcher's coroutine
            // ends at the next emission, not at once. sessionStateFlow has no replay, so states
            // emitted before this launcher existed are never delivered.
            ComponentFactory.sessionStateFlow.takeWhile { self.get() != null }
                .collect { self.get()?.onSessionState(it.state) }
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // If stateFlow already holds a state, it is delivered while init runs, before any UI
            // listener can be set, and so it is dropped.
            ComponentFactory.stateFlow.filterNotNull().takeWhile { self.get() != null }
                .collect { self.get()?.onUiState(it.state) }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
        // hasListener is process-wide and the last call decides it. Clearing one launcher's
        // listener reports false even if another launcher still has one.
        ComponentFactory.hasListener = listener != null
    }

    fun setUiListener(listener: UIListener?) {
        uiListener = listener
    }

    private fun onSessionState(state: JalleLorState) {
        val listener = listener ?: return
        when (state) {
            // NotStarted has no Listener method and is ignored.
            JalleLorState.NotStarted -> Unit
            JalleLorState.Connecting -> listener.onConnecting()
            JalleLorState.Connected -> listener.onConnected()
            is JalleLorState.Processing -> listener.onProcessing(state.progress, state.message)
            is JalleLorState.Success -> listener.onSuccess(state.result)
            is JalleLorState.Failure -> listener.onFailure(state.result)
            is JalleLorState.Error -> listener.onError(state.exception)
            is JalleLorState.Canceled -> listener.onCanceled(state.canceler)
        }
    }

    private fun onUiState(state: JalleLorUIState) {
        val listener = uiListener ?: return
        when (state) {
            // Unlike the session flow, NotStarted here does reach the listener.
            JalleLorUIState.NotStarted -> listener.onNotStarted()
            JalleLorUIState.Started -> listener.onStarted()
            JalleLorUIState.Ended -> listener.onEnded()
        }
    }
}
