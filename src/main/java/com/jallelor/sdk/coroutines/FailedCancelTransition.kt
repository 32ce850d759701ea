/*
 * Supplies two state-machine callbacks: Canceled in FailedState and Active in ReadyState.
 * FailedCancelTransition routes every call through _Dispatcher. The untyped invoke goes to
 * buildFirstTransition, which dispatches again with the typed key pair. That pair reaches
 * buildIfTransition, which builds the real transition. Both steps update counters held in the
 * singleton _Dispatcher, so every instance shares them.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.FailedState
import com.jallelor.sdk.coroutines.SessionController2.State2 as State
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.GraphBuilder
import com.tinder.StateMachine

/**
 * Adapts a FailedState definition builder into the (state, event) transition callback. It answers
 * a Canceled event by moving to InitState with a CancelerState outcome that carries the canceler
 * value.
 */
internal class FailedCancelTransition(
    private val builder: GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<FailedState>,
) : (SessionState, State) -> TransitionTo<SessionState, Outcome> {
    /**
     * The machine calls this with the general state and event types, and nothing is checked here.
     * A wrong state or event fails only later, at the casts in buildFirstTransition, as
     * ClassCastException. The keys -972144529 and 972144530 sum to 1, so dispatch takes the
     * forwarding step.
     */
    override
    fun invoke(
        state: SessionState,
        event: State,
    ): TransitionTo<SessionState, Outcome> {
        // The argument array order (this, state, event) is fixed: the dispatcher reads the lambda,
        // the state and the event from slots 0, 1 and 2.
        return _Dispatcher.dispatch(
                arrayOf(this, state, event),
                -972144529,
                972144530,
                System.identityHashCode(this),
            ) as TransitionTo<SessionState, Outcome>
    }

    /**
     * Typed entry point. Its key pair is the same one the forwarding step re-dispatches with, so
     * both paths reach the same routing decision.
     */
    fun createTransition(
        state: FailedState,
        event: State.Canceled,
    ): TransitionTo<SessionState, Outcome> {
        // -590774161 + 590774161 is 0, not 1, so this call goes straight to buildIfTransition and
        // never writes secondaryCounter.
        return _Dispatcher.dispatch(
                arrayOf(this, state, event),
                -590774161,
                590774161,
                System.identityHashCode(this),
            ) as TransitionTo<SessionState, Outcome>
    }

    /**
     * _Dispatcher is a singleton object, so its two counters are shared by every
     * FailedCancelTransition instance.
     */
    object _Dispatcher {
        // Counters whose parity guards the throwing branches below
        private var primaryCounter: Int = 1

        /**
         * secondaryCounter is written only in buildFirstTransition and read only in
         * buildIfTransition; primaryCounter is the reverse.
         */
        private var secondaryCounter: Int = 0

        // Routes either to the transition body or to the forwarding step, depending on the keys
        fun dispatch(args: Array<Any?>, key: Int, pairKey: Int, identityHash: Int): Any? {
            // The result depends on key, pairKey and the identity hash. Only a result of exactly 1
            // takes the forwarding step; any other value builds the transition directly.
            val keyOrPair = key.inv() or pairKey
            val notHash = identityHash.inv()
            // Worked bit by bit, the identityHash terms cancel and res reduces to key + pairKey
            // with Int wraparound. A bit pair of (k=0, p=1) or (1, 0) contributes 1 and (1, 1)
            // contributes 2, whatever the hash bit is, so only the key sum decides the route.
            val res = key * 141 + pairKey * -279 + (pairKey or identityHash) * 140 +
                (keyOrPair.inv() or (notHash or pairKey).inv()) * -280 +
                ((key or notHash).inv() or (pairKey.inv() or key).inv() or (keyOrPair or identityHash).inv()) * 140
            // invoke's pair sums to 1 and the typed pair sums to 0, so only invoke's first pass
            // forwards.
            if (res != 1) {
                return buildIfTransition(args)
            }
            // The forwarding step ends by calling dispatch again, so one invoke runs dispatch
            // twice.
            return buildFirstTransition(args)
        }

        /**
         * Runs for every key sum other than 1, and it is the only place in this class that builds
         * the transition.
         */
        private fun buildIfTransition(args: Array<Any?>): Any? {
            val lambda = args[0] as FailedCancelTransition
            val state = args[1] as FailedState
            val event = args[2] as State.Canceled
            // The casts above throw ClassCastException unless the state is a FailedState and the
            // event is State.Canceled.
            val transitionTo = with(lambda.builder) {
                // cancelerValue is carried unchanged into the CancelerState outcome, which the
                // machine emits as the side effect of moving to InitState.
                state.transitionTo(SessionState.InitState, Outcome.CancelerState(event.cancelerValue))
            }
            // This works out to secondaryCounter + 0x6f. Starting at 0, next is 111, which is odd,
            // so primaryCounter becomes 111 and nothing is thrown.
            val current = secondaryCounter
            // When reached via invoke, buildFirstTransition has just set secondaryCounter to 100,
            // so next is 211 and primaryCounter becomes 211 % 128 = 83.
            val next = (current xor 0x6f) + ((current and 0x6f) shl 1)
            primaryCounter = next % 128
            // secondaryCounter only ever holds even values: an odd primaryCounter plus 99, reduced
            // mod 128. So next here is always odd and the test passes.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // The counters never feed into transitionTo, so the same builder, state and event give
            // an equal result on every call.
            return transitionTo
        }

        /**
         * Reached only when the key sum is 1, meaning from invoke. It copies the arguments into a
         * fresh array and re-enters dispatch with the typed pair.
         */
        private fun buildFirstTransition(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(3)
            val lambda = args[0] as FailedCancelTransition
            forwarded[0] = lambda
            val state = args[1]
            val event = args[2]
            // primaryCounter starts at 1 and is only written with odd values, so next is always
            // even here. On a second invoke it is 83, so next is 182, which is stored as 54.
            val current = primaryCounter
            // This works out to primaryCounter + 0x63. Starting at 1, next is 100, which is even,
            // so the plain re-dispatch below is taken.
            val next = ((current or 0x63) shl 1) - (current xor 0x63)
            // The counter is stored modulo 128 to keep it bounded. The parity test uses the
            // unreduced next, which has the same parity.
            secondaryCounter = next % 128
            // The counter is stored before these casts, so a call with a state that is not
            // FailedState or an event that is not Canceled still advances secondaryCounter before
            // it throws ClassCastException.
            forwarded[1] = state as FailedState
            forwarded[2] = event as State.Canceled
            // The hash is taken from the same lambda again, but it cancels out in dispatch, so the
            // key pair alone sends this call to buildIfTransition.
            val identityHash = System.identityHashCode(lambda)
            if (next % 2 != 0) {
                dispatch(forwarded, -590774161, 590774161, identityHash) as TransitionTo<SessionState, Outcome>
                throw NullPointerException()
            }
            // The pair sums to 0, so the nested dispatch builds the transition, and its result is
            // returned unchanged.
            return dispatch(forwarded, -590774161, 590774161, identityHash) as TransitionTo<SessionState, Outcome>
        }
    }
}

/**
 * Transition for the Tinder StateMachine ReadyState: an Active event moves to FailedState and
 * emits IntAction. The Active payload is ignored, so any Active event fails the session.
 */
private class ReadyActiveTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.Active) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * with(stateBuilder) is needed because transitionTo is declared on the state definition
     * builder, not on the state.
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, intState: SessionController2.State2.Active): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.transitionTo(SessionController2.SessionState.FailedState, SessionController2.Outcome.IntAction) }
    /**
     * A typed alias that returns exactly what invoke returns.
     */
    public fun transitionIf(forState: SessionController2.SessionState.ReadyState, intState: SessionController2.State2.Active): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, intState)
    }
