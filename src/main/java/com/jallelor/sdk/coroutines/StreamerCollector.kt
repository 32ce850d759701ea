/*
 * Turns each streamer event from a flow into a state of the owner's state machine and applies it.
 * emit hands the event to handleStreamerEvent, which maps it with a when expression and then
 * transitions the owner's stateMachine. A claim-timeout disconnect becomes a failure carrying a
 * NetworkException tagged with the owner's sessionId, not a plain disconnect.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.jallelor.sdk.events.StreamerEvents
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects streamer events and maps each one to a state transition of the owner's state machine.
 */
internal class StreamerCollector(
    private val scope: CoroutineScope,
    private val owner: SessionController2,
) : FlowCollector<StreamerEvents> {

    override suspend fun emit(value: StreamerEvents) {
        handleStreamerEvent(value)
    }

    private suspend fun handleStreamerEvent(event: StreamerEvents) {
        // The tag and message are built but not logged.
        val tag = AssuranceFormatter.tagOf(scope)
        val message = "Received: streamer " + event

        // ResultsReceived, ServerMessageReceived, Completed and Failure carry their payload into
        // the new state; any event type not listed falls to else and yields null.
        val newState = when (event) {
            is StreamerEvents.Success ->
                State2.Succeeded
            is StreamerEvents.Connected ->
                State2.Connected
            is StreamerEvents.ResultsReceived ->
                State2.ObjectValue(event.results)
            is StreamerEvents.ServerMessageReceived ->
                State2.StringValue(event.message)
            is StreamerEvents.Disconnected ->
                State2.Disconnected
            is StreamerEvents.Completed ->
                State2.HandleFlow(event.handle)
            is StreamerEvents.Failure ->
                State2.Failed(event.exception)
            is StreamerEvents.DisconnectCausedByClaimTimeout ->
                State2.Failed(
                    NetworkException(owner.sessionId, "Claim timeout, socket disconnected")
                )
            else -> null
        }

        // A null result skips the transition, so unmapped events leave the state machine where it
        // was.
        newState?.let { targetState ->
            owner.stateMachine.transition(targetState)
        }
    }
}
