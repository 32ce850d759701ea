package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

internal class CharNewTransitionRule(
    private val builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>
) : (StopState, Canceled) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    /**
     * Returns to InitState and passes the event's cancelerValue into Outcome.Cancelled, so the
     * outcome records what canceled it.
     */
    override fun invoke(char: StopState, new: Canceled): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { char.transitionTo(InitState, Outcome.Cancelled(new.cancelerValue)) }
}
