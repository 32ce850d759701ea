/*
 * Sets up how the IntInput state reacts to events, with one handler per event type. Each handler
 * gets the same builder, because the builder is what produces their transition results.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.capture.MachineSpec.Event
import com.jallelor.sdk.capture.MachineSpec.ResultState
import com.jallelor.sdk.capture.MachineSpec.State
import com.tinder.StateMachine

internal class StateBuilderInitializer : (StateMachine.GraphBuilder<State, Event, ResultState>.StateDefinitionBuilder<State.IntInput>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, ResultState>.StateDefinitionBuilder<State.IntInput>) =
        configureBuilder(builder)

    private fun configureBuilder(builder: StateMachine.GraphBuilder<State, Event, ResultState>.StateDefinitionBuilder<State.IntInput>) {
        // `any` matches every TriggerCode, whatever its contents.
        builder.on(StateMachine.Matcher.any<Event, Event.TriggerCode>(), IntStateHandler(builder))
        // Every EventPayload is matched too; the state stays the same and the payload becomes a
        // side effect.
        builder.on(StateMachine.Matcher.any<Event, Event.EventPayload>(), IfDontTransitionHandler(builder))
    }
}
