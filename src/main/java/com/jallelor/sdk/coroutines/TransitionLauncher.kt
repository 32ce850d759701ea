/*
 * Reacts to each state machine transition by launching a coroutine, on the given dispatcher with
 * the session controller as its scope, that hands the outcome, controller and transition to
 * TransitionLauncherBody.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.utils.AssuranceFormatter
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransitionLauncher constructor(
    private val builder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>,
    private val flow: SessionController2,
    private val dispatcher: ExecutorCoroutineDispatcher
) : Function1<StateMachine.Transition<out SessionController2.SessionState, out SessionController2.State2, out SessionController2.Outcome>, Unit> {
    override fun invoke(
        transition: StateMachine.Transition<out SessionController2.SessionState, out SessionController2.State2, out SessionController2.Outcome>
    ) {
        // Invalid transitions, raised for events the current state has no handler for, return here
        // and launch nothing.
        if (transition !is StateMachine.Transition.Valid) return
        // The cast is nullable because a valid transition may carry no side effect, and null is
        // passed on unchanged.
        val outcome = transition.sideEffect as SessionController2.Outcome?
        AssuranceFormatter.dispatch(builder) as String
        Objects.toString(transition.toState)
        Objects.toString(outcome)
        // Launch returns at once, so this callback finishes before TransitionLauncherBody runs on
        // dispatcher.
        flow.launch(dispatcher) {
            TransitionLauncherBody(outcome, flow, transition)
        }
    }
}
