/*
 * Supplies a definition block of the form the StateMachine graph builder takes for InitState, the
 * state that a Canceled event in StopState leads back to.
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

/** Definition of the initial state; it registers no transitions. */
internal object CharStateConfigurer : (StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<InitState>) -> Unit {

    /**
     * The body is empty, so this block adds no event matcher for InitState; an event that finds no
     * matching handler is reported by the Tinder state machine as an invalid transition, and the
     * state stays unchanged.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<InitState>) {
    }
}
