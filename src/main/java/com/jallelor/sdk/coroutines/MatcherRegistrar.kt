/*
 * Fills in the StopState definition by giving each event class that StopState answers to its own
 * rule object, all built on the same builder, so the state machine can pick the rule by the
 * event's class.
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

/** Creates matcher rules and transitions for registering state machine matchers. */
internal object MatcherRegistrar : (StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>) {
        // Matcher.any accepts every instance of the class with no extra condition; ByteEvent leads
        // to PausedState.
        builder.on(StateMachine.Matcher.any(ByteEvent::class.java), CharByteTransitionRule(builder))
        // Canceled returns to InitState and carries the canceler value.
        builder.on(StateMachine.Matcher.any(Canceled::class.java), CharNewTransitionRule(builder))
        // Failed is handed to CharExceptionTransitionHandler, which receives the same builder as
        // the other two rules.
        builder.on(StateMachine.Matcher.any(Failed::class.java), CharExceptionTransitionHandler(builder))
    }
}
