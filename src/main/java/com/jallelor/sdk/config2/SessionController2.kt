/*
 * Drives a capture session: applyConfig builds a step from the config, stores the callback and
 * starts two background jobs. Snapshots of that step reach the callback when an event arrives on
 * the shared flow, when the overall timeout elapses, or when start or applyTarget run. Every
 * delivery goes through startNextStep, whose mutex makes snapshots go out one at a time.
 * applyConfig must run first, since notifyListener drops snapshots while there is no active
 * request. stop cancels both jobs and stops the capture engine.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.events.CaptureController
import com.jallelor.sdk.events.CaptureEngine
import com.jallelor.sdk.capture.ShortKey
import com.jallelor.sdk.factory.ConfigFactory
import com.jallelor.sdk.factory.ResultFactory
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SessionController2(
    @JvmField var captureEngine: CaptureEngine,
    private val events: SharedFlow<ShortKey>,
    private val timeoutMillis: MutableStateFlow<Long>,
    private val stepProvider: ResultFactory = ConfigFactory(),
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), CaptureController {

    private val lock = Mutex()
    private var activeRequest: FrameState? = null
    private var callback: ((EventListener.SensorSnapshot) -> Unit)? = null
    private var currentStep: EventListener? = null
    private var timeoutJob: Job? = null
    private var tickerJob: Job? = null

    override fun applyConfig(config: ScanConfig, callback: (EventListener.SensorSnapshot) -> Unit) {
        AssuranceFormatter.tagOf(this)
        activeRequest = FrameState(config.callbackLimit)
        this.callback = callback
        currentStep = stepProvider.createResult(config)
        // Seconds become milliseconds, so 30 seconds emits 30000; tryEmit on a MutableStateFlow
        // always succeeds.
        timeoutMillis.tryEmit(config.overallTimeoutSec * 1000L)
        tickerJob = launch { events.collect { startNextStep() } }
        timeoutJob = launch {
            delay(config.overallTimeoutSec * 1000L)
            startNextStep()
        }
    }

    override fun start() {
        stop()
        launch { startNextStep() }
    }

    override fun applyTarget(kind: EventListener.EntryKind) {
        launch {
            // The entry is recorded on the step before publishing, so the snapshot reflects it.
            currentStep?.notifyEntry(kind)
            startNextStep()
        }
    }

    override fun stop() {
        tickerJob?.cancel()
        timeoutJob?.cancel()
        captureEngine.stop()
    }

    // Publishes the current step's snapshot while holding the lock.
    private suspend fun startNextStep() {
        lock.withLock {
            currentStep?.let { notifyListener(it.snapshot()) }
        }
    }

    private fun notifyListener(snapshot: EventListener.SensorSnapshot) {
        val request = activeRequest ?: return
        // A cancelled request gets no further snapshots; otherwise each delivery is followed by
        // finish.
        if (!request.isCancelled) {
            callback?.invoke(snapshot)
            request.finish()
        }
    }
}
