package com.jallelor.sdk.collect

import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.FlowEvents
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects [FlowEvents.StateEvent] values and forwards the corresponding presentation updates to
 * [presenter] on the main dispatcher.
 */
class StateFlowCollector(
    private val scope: CoroutineScope,
    private val presenter: FrameState,
) : FlowCollector<FlowEvents.StateEvent> {

    /**
     * emit suspends until the presenter call on Main returns, so the upstream flow waits for each
     * event before sending the next.
     */
    override suspend fun emit(value: FlowEvents.StateEvent) = collectFlow(value)

    private suspend fun collectFlow(state: FlowEvents.StateEvent) {
        // Inside run, this is the injected scope, so the formatter receives the CoroutineScope
        // itself and runs on the caller's dispatcher before the switch to Main.
        scope.run {
            // The formatted result is not used.
            AssuranceFormatter.format(this)
            // Switch the dispatcher to Main before touching the UI.
            withContext(Dispatchers.Main) {
                // A Progress event whose progress is null produces no presenter call. Other values
                // are converted to Float for SetBrightness.
                when (state) {
                    is FlowEvents.StateEvent.Started ->
                        presenter.showAnimations(Animations.ColorFlashBase.CharToken)
                    is FlowEvents.StateEvent.Stopped ->
                        presenter.setFrame(FrameState.Frame.GPA_SUPPLEMENTARY_FRAME)
                    is FlowEvents.StateEvent.Failed ->
                        presenter.reset()
                    is FlowEvents.StateEvent.Progress ->
                        state.progress?.let { presenter.showAnimations(Animations.ColorFlashBase.SetBrightness(it.toFloat())) }
                }
            }
        }
    }
}
