/*
 * Defines where the ready state goes on each event: every event handled here returns the machine
 * to InitState, and only the side effect differs, telling the caller how to wind the session down.
 * Callers invoke the object with the ready state's definition builder, and invoke hands it to the
 * private configure.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2 as State
import com.tinder.StateMachine

// Registers the transitions that leave the ready state, in matching order.
internal object StateConfigurator {
    private fun configure(builder: StateMachine.GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<SessionState.ReadyState>) =
        with(builder) {
            on<State.Active> {
                // Active is the only event here that reports BACKGROUNDED as the cancel source;
                // the other abort branches report USER.
                transitionTo(SessionState.InitState, Outcome.AbortUiAndClaimAction(CancelSource.BACKGROUNDED))
            }
            on<State.Stopped> {
                transitionTo(SessionState.InitState, Outcome.AbortUiAndClaimAction(CancelSource.USER))
            }
            on<State.Idle> {
                transitionTo(SessionState.InitState, Outcome.AbortUiAndClaimAction(CancelSource.USER))
            }
            on<State.Canceled> {
                transitionTo(SessionState.InitState, Outcome.AbortUiAndClaimAction(CancelSource.USER))
            }
            on<State.Failed> {
                // The failure's exception is carried into the outcome for the caller.
                transitionTo(SessionState.InitState, Outcome.Failure(it.exception))
            }
            on<State.DoubleValue> {
                // Unlike the abort branches, this outcome finishes the session after the UI abort.
                transitionTo(SessionState.InitState, Outcome.FinishSessionAfterUiAbort(CancelSource.USER))
            }
        }

    internal operator fun invoke(builder: StateMachine.GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<SessionState.ReadyState>) {
        configure(builder)
    }
}
