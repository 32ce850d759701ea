/*
 * Turns a Canceled event seen in StopState into a move back to InitState, carrying the event's
 * cancelerValue in a Cancelled side effect. MatcherRegistrar registers it on the StopState
 * definition.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.InitState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.PausedState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.StopState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.jallelor.sdk.coroutines.SessionController2.State2 as SessionEvent
import com.jallelor.sdk.coroutines.SessionController2.State2.ByteEvent
import com.jallelor.sdk.coroutines.SessionController2.State2.Canceled
import com.jallelor.sdk.coroutines.SessionController2.State2.Failed
import com.tinder.StateMachine

internal class CharNewTransitionRule(
    private val builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>
) : (StopState, Canceled) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    /**
     * Unlike the byte rule, this reads the event: its cancelerValue goes into the outcome, so
     * side-effect handling can see it. transitionTo only builds the result, and the state machine
     * applies it.
     */
    override fun invoke(char: StopState, new: Canceled): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { char.transitionTo(InitState, Outcome.Cancelled(new.cancelerValue)) }
}
