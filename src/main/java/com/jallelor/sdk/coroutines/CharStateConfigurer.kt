package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/** Definition of the initial state; it registers no transitions. */
internal object CharStateConfigurer : (StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<InitState>) -> Unit {

    /**
     * The body is empty, so InitState has no outgoing transitions; any event received there finds
     * no matching transition.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<InitState>) {
    }
}
