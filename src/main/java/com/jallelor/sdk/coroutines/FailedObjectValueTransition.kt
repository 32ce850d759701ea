/*
 * Provides FailedState's ObjectValue transition and ReadyState's Canceled transition.
 * FailedObjectValueTransition sends invoke through _Dispatcher with a key pair summing to 0, which
 * forwards via buildTryTransition. That step dispatches again with createTransition's pair, which
 * sums to 1 and builds the move to InitState. Each step writes one counter of the singleton
 * _Dispatcher from the other counter's value.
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
 * Adapts a FailedState definition builder into the (state, event) callback. An ObjectValue event
 * moves to InitState and wraps the event's core in a CoreWrapper outcome.
 */
internal class FailedObjectValueTransition(
    private val builder: GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<FailedState>) : (SessionState, State) -> TransitionTo<SessionState, Outcome> {

    /**
     * Accepts any state and event; the casts in buildTryTransition throw ClassCastException unless
     * they are FailedState and State.ObjectValue.
     */
    override fun invoke(
        state: SessionState,
        event: State,
    ): TransitionTo<SessionState, Outcome> {
        // -456866164 + 456866164 is 0, so dispatch forwards instead of building here.
        return _Dispatcher.dispatch(
                arrayOf(this, state, event),
                -456866164,
                456866164,
                System.identityHashCode(this),
            ) as TransitionTo<SessionState, Outcome>
    }

    /**
     * The key pair here is identical to the one buildTryTransition forwards with.
     */
    fun createTransition(
        state: FailedState,

        event: State.ObjectValue,): TransitionTo<SessionState, Outcome> {

        // 717029913 + -717029912 is 1, so the first dispatch builds the transition and
        // buildTryTransition never runs.
        return _Dispatcher.dispatch(
                arrayOf(this, state, event),
                717029913,
                -717029912,
                System.identityHashCode(this),
            ) as TransitionTo<SessionState, Outcome>
    }

    /**
     * A singleton shared by all instances: primaryCounter is written only by buildTryTransition,
     * and secondaryCounter only by the body of dispatch.
     */
    object _Dispatcher {
        // Counters whose parity guards the throwing branch below
        private var primaryCounter: Int = 1

        private var secondaryCounter: Int = 0

        // Routes either to the forwarding step or to the transition body, depending on the keys
        fun dispatch(args: Array<Any?>, key: Int, pairKey: Int, identityHash: Int): Any? {
            val notKey = key.inv()
            val notHash = identityHash.inv()
            val pairOnly = (pairKey.inv() or key).inv()
            // A result of 1 builds the transition here. Any other result forwards through
            // buildTryTransition.
            val res = key * 55 + pairKey * -107 +
                ((notKey or pairKey).inv() or (notHash or pairKey).inv()) * -108 +
                ((key or notHash).inv() or ((notKey or identityHash).inv() or pairOnly)) * 54 +
                (identityHash or pairOnly) * 54
            // Evaluated per bit, the identityHash terms cancel and res equals key + pairKey with
            // Int wraparound. Bit pairs (0, 1) and (1, 0) give 1, and (1, 1) gives 2.
            if (res != 1) {
                return buildTryTransition(args)
            }
            // Only a pair summing to 1 reaches here: createTransition's own pair, or the one
            // buildTryTransition dispatches again with.
            val lambda = args[0] as FailedObjectValueTransition

            val state = args[1] as FailedState

            // The cast fails with ClassCastException for any event other than State.ObjectValue.
            val event = args[2] as State.ObjectValue

            // event.core is wrapped as it is in the CoreWrapper outcome, which the machine emits
            // as the side effect of moving to InitState.
            val transitionTo = with(lambda.builder) {
                state.transitionTo(
                    SessionState.InitState,
                    Outcome.CoreWrapper(event.core),)
            }

            // Computes secondaryCounter as primaryCounter + 0x63, using an xor-plus-carry
            // addition. Starting at 1, that gives 100.
            val current = primaryCounter
            // Via invoke, buildTryTransition first sets primaryCounter to 75, so this gives (75 +
            // 99) % 128 = 46. On the next invoke, next is 121 and this gives 92.
            val doubled = (current or 0x63) shl 1
            val negated = -((current.inv() and 0x63) or (current and 0x63.inv()))
            secondaryCounter = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128

            // The counter work does not touch transitionTo, so the returned transition depends
            // only on the builder, state and event.
            return transitionTo
        }


        /**
         * Reached for any key sum other than 1. It copies args into a new array and dispatches
         * again with the typed pair.
         */
        private fun buildTryTransition(args: Array<Any?>): Any? {

            val forwarded = arrayOfNulls<Any>(3)
            val lambda = args[0] as FailedObjectValueTransition
            forwarded[0] = lambda

            val state = args[1]

            val event = args[2]

            // common, doubled and negated reduce to doubled = 2*(c or 0x4b) and negated = -(c xor
            // 0x4b), so next is secondaryCounter + 0x4b.
            val current = secondaryCounter
            val common = current and 0x4b
            val doubled = ((current xor 0x4b) or common) shl 1
            val negated = -((current or 0x4b) and common.inv())
            // secondaryCounter only ever holds even values, since it is an odd primaryCounter plus
            // 99 reduced mod 128. So next is odd on every call, not just the first.
            val next = (doubled and negated) + (doubled or negated)
            primaryCounter = next % 128
            // primaryCounter is already stored, so a wrongly typed state or event still advances
            // it before the cast throws ClassCastException.
            forwarded[1] = state as FailedState
            forwarded[2] = event as State.ObjectValue
            // Starting from secondaryCounter 0, next is 75, which is odd, so the non-throwing
            // re-dispatch below is used.
            if (next % 2 == 0) {
                dispatch(forwarded, 717029913, -717029912, System.identityHashCode(lambda)) as TransitionTo<SessionState, Outcome>
                throw ArithmeticException("/ by zero")
            }
            // The nested dispatch builds the InitState transition, and its result is returned
            // unchanged.
            return dispatch(forwarded, 717029913, -717029912, System.identityHashCode(lambda)) as TransitionTo<SessionState, Outcome>
        }

    }
}

/**
 * ReadyState handler for Canceled events: the machine returns to InitState and emits
 * AbortUiAndClaimAction with the canceler value.
 */
private class ReadyCancelTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.Canceled) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * Moving back to InitState rather than FailedState lets the session start again after a
     * cancel, and cancelerValue is passed on unchanged.
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, newState: SessionController2.State2.Canceled): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.transitionTo(SessionController2.SessionState.InitState, SessionController2.Outcome.AbortUiAndClaimAction(newState.cancelerValue)) }
    /**
     * A typed alias that returns exactly what invoke returns.
     */
    public fun transitionNew(forState: SessionController2.SessionState.ReadyState, newState: SessionController2.State2.Canceled): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, newState)
    }
