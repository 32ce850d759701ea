/*
 * Relays launcher callbacks to one listener and one UI listener, both held weakly, while recording
 * the latest state and any payload. Each callback updates state under the object's lock, stores
 * its payload where it has one, then forwards to the delegate if it is still reachable.
 * attachDelegates swaps in new delegates and replays only the last recorded event, so events
 * before that one are not redelivered.
 */
package ixrerex.jallelor

import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorCallbackLauncher
import com.jallelor.sdk.core.exception.JalleLorException
import java.lang.ref.WeakReference

/**
 * Sits between the jalleLor launcher and the delegates, recording the latest event so that delegates
 * attached later still receive the current state.
 */
internal class JalleLorEventRelay : JalleLorCallbackLauncher.Listener, JalleLorCallbackLauncher.UIListener {
    /**
     * Owned by the relay, which registers itself as both of its listeners in init.
     */
    val launcher = JalleLorCallbackLauncher()

    /**
     * Stays NONE until the first callback; attaching in that state replays nothing.
     */
    private var state = JalleLorState.NONE
    /**
     * Held weakly so the relay does not keep delegates alive; a collected delegate simply misses
     * events.
     */
    private var listener: WeakReference<JalleLorCallbackLauncher.Listener?>? = null
    private var uiListener: WeakReference<JalleLorCallbackLauncher.UIListener?>? = null

    // Payload of the last event, replayed when new delegates are attached
    private var lastResult: Any? = null

    init {
        launcher.setListener(this);
        launcher.setUiListener(this);
    }

    /**
     * Every callback and attachDelegates lock this instance, so recording and replay cannot
     * interleave; delegates are called while the lock is held.
     */
    @Synchronized
    override fun onCanceled(canceler: JalleLor.Canceler) {
        state = JalleLorState.ON_CANCELED
        lastResult = canceler
        listener?.get()?.onCanceled(canceler)
    }

    @Synchronized
    override fun onConnected() {
        state = JalleLorState.ON_CONNECTED
        listener?.get()?.onConnected()
    }

    @Synchronized
    override fun onConnecting() {
        state = JalleLorState.ON_CONNECTING
        listener?.get()?.onConnecting()
    }

    /**
     * UI events go to uiListener and leave lastResult unchanged, since they carry no payload.
     */
    @Synchronized
    override fun onEnded() {
        state = JalleLorState.ON_ENDED
        uiListener?.get()?.onEnded()
    }

    @Synchronized
    override fun onError(exception: JalleLorException) {
        state = JalleLorState.ON_ERROR
        lastResult = exception
        listener?.get()?.onError(exception)
    }

    @Synchronized
    override fun onFailure(result: JalleLor.FailureResult) {
        state = JalleLorState.ON_FAILURE
        lastResult = result
        listener?.get()?.onFailure(result)
    }

    @Synchronized
    override fun onNotStarted() {
        state = JalleLorState.ON_NOT_STARTED
        uiListener?.get()?.onNotStarted()
    }

    /**
     * For example, onProcessing(0.5, "x") stores Pair(0.5, "x"), and a later attach replays
     * onProcessing(0.5, "x").
     */
    @Synchronized
    override fun onProcessing(p: Double, s: String?) {
        state = JalleLorState.ON_PROCESSING
        lastResult = Pair(p, s)
        listener?.get()?.onProcessing(p, s)
    }

    @Synchronized
    override fun onStarted() {
        state = JalleLorState.ON_STARTED
        uiListener?.get()?.onStarted()
    }

    @Synchronized
    override fun onSuccess(result: JalleLor.SuccessResult) {
        state = JalleLorState.ON_SUCCESS
        lastResult = result
        listener?.get()?.onSuccess(result)
    }

    @Synchronized
    fun attachDelegates(
        jalleLorDelegate: JalleLorCallbackLauncher.Listener,
        jalleLorUIDelegate: JalleLorCallbackLauncher.UIListener
    ) {
        // Replaces earlier delegates, which stop receiving events.
        listener = WeakReference(jalleLorDelegate)
        uiListener = WeakReference(jalleLorUIDelegate)

        // Registers the relay again, not the delegates, so events keep passing through it and stay
        // recorded.
        launcher.setListener(this);
        launcher.setUiListener(this);

        // Replay the last recorded event to the newly attached delegates
        when (state) {
            // Each cast matches the payload stored by the callback that set this state; after
            // onError, lastResult holds the exception.
            JalleLorState.ON_CANCELED -> jalleLorDelegate.onCanceled(lastResult as JalleLor.Canceler)
            JalleLorState.ON_CONNECTED -> jalleLorDelegate.onConnected()
            JalleLorState.ON_NOT_STARTED -> jalleLorUIDelegate.onNotStarted()
            JalleLorState.ON_CONNECTING -> jalleLorDelegate.onConnecting()
            JalleLorState.ON_STARTED -> jalleLorUIDelegate.onStarted()
            JalleLorState.ON_ERROR -> jalleLorDelegate.onError(lastResult as JalleLorException)
            JalleLorState.ON_FAILURE -> jalleLorDelegate.onFailure(lastResult as JalleLor.FailureResult)
            JalleLorState.ON_PROCESSING -> {
                @Suppress("UNCHECKED_CAST")
                val pair = lastResult as Pair<Double, String>
                jalleLorDelegate.onProcessing(pair.first, pair.second)
            }
            JalleLorState.ON_ENDED -> jalleLorUIDelegate.onEnded()
            JalleLorState.ON_SUCCESS -> jalleLorDelegate.onSuccess(lastResult as JalleLor.SuccessResult)
            else -> {}
        }
    }
}
