/*
 * A FailedState callback for the session graph answers a DoubleValue event by keeping FailedState
 * and emitting Score with the event's amount. Both invoke and createTransition pack the lambda,
 * state and event into an array and go through the private _Dispatcher object. Its dispatch either
 * builds the transition at once or goes through buildElseTransition, which repacks the array with
 * typed casts and calls dispatch again. The dispatcher's two counters belong to one object, so
 * every instance shares them. ReadyScoreTransition gives ReadyState the same Score response
 * without a dispatcher.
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
 * Adapts a FailedState definition builder into the (state, event) callback. A DoubleValue event
 * leaves the state unchanged and reports a Score outcome with the event's amount.
 */
internal class FailedScoreTransition(private val builder: GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<FailedState>) :
    (SessionState, State) -> TransitionTo<SessionState, Outcome>
{

    /**
     * Passes its own identity hash as the fourth key. A FailedState and DoubleValue end as a
     * stay-in-place Score transition; other types fail the casts with ClassCastException.
     */
    override fun invoke(
        state: SessionState,
        event: State
    ): TransitionTo<SessionState, Outcome> {
        return _Dispatcher.dispatch(arrayOf(this, state, event), -1059003349, 1059003349, System.identityHashCode(this)) as TransitionTo<SessionState, Outcome>
    }

    /**
     * Uses the same key pair that buildElseTransition forwards with.
     */
    fun createTransition(state: FailedState, event: State.DoubleValue): TransitionTo<SessionState, Outcome> {
        // The typed parameters mean the casts inside dispatch cannot fail for calls made through
        // this method.
        return _Dispatcher.dispatch(arrayOf(this, state, event), -1522544428, 1522544429, System.identityHashCode(this)) as TransitionTo<SessionState, Outcome>
    }
    /**
     * A single object, so primaryCounter and secondaryCounter are shared across every
     * FailedScoreTransition instance.
     */
    private object _Dispatcher {

        // Counters whose parity guards the throwing branch below
        private var primaryCounter: Int = 1

        /**
         * Both branches use it as the base for primaryCounter's update, but only
         * buildElseTransition writes it.
         */
        private var secondaryCounter: Int = 0

        // Routes either to the forwarding step or to the transition body, depending on the keys
        fun dispatch(args: Array<Any?>, key: Int, pairKey: Int, identityHash: Int): Any? {
            // These four terms are bitwise combinations of the keys and the hash that only feed
            // the weighted sum below.
            val notPair = pairKey.inv()
            val notBoth = notPair or identityHash.inv()
            val keyUnion = pairKey or key
            val none = (identityHash or keyUnion).inv()
            // Only a result of exactly 1 builds the transition here. Every other combination of
            // keys and hash goes through buildElseTransition, which re-dispatches with the typed
            // keys.
            val res = key * 253 + pairKey * 253 +
                ((key.inv() or notPair).inv() or notBoth.inv() or none) * -252 +
                keyUnion * -252 +
                ((key or notBoth).inv() or none) * 252

            if (res != 1) {
                return buildElseTransition(args)
            }

            // The array order is the contract: lambda, FailedState, DoubleValue, as invoke,
            // createTransition and buildElseTransition all lay it out.
            val thisLambda = args[0] as FailedScoreTransition
            val state = args[1] as FailedState
            val event = args[2] as State.DoubleValue
            // with(builder) brings the builder's dontTransition into scope. The state stays
            // FailedState and the amount passes through unchanged, so 0.5 yields Score(0.5).
            val transitionTo = with(thisLambda.builder) {
                state.dontTransition(Outcome.Score(event.amount))
            }
            // The outcome is built before the counter update, so the update cannot change the
            // returned transition.
            val next = secondaryCounter + 111
            // Since secondaryCounter is never negative, the modulo keeps primaryCounter within
            // 0..127.
            primaryCounter = next % 128
            return transitionTo
        }

        /**
         * Repacks the arguments, updates the counters around one recursive dispatch, and returns
         * that dispatch's transition unchanged.
         */
        private fun buildElseTransition(args: Array<Any?>): Any? {

            // A fresh array leaves the caller's args untouched while forwarding the same lambda,
            // state and event.
            val forwarded = arrayOfNulls<Any>(3)
            val thisLambda = args[0] as FailedScoreTransition
            forwarded[0] = thisLambda
            val state = args[1]
            val event = args[2]
            // Together, the next four lines set primaryCounter to secondaryCounter + 0x61.
            // Starting at 0, that gives 97.
            val current = secondaryCounter
            val diff = current xor 0x61
            val doubled = ((current and 0x61) or diff) shl 1
            val negated = -diff
            primaryCounter = ((doubled xor negated) + ((doubled and negated) shl 1)) % 128
            // These casts run after primaryCounter is written but before the recursive call. A
            // wrong state or event type throws ClassCastException before any transition is built.
            forwarded[1] = state as FailedState
            forwarded[2] = event as State.DoubleValue
            // This recursive dispatch overwrites primaryCounter with secondaryCounter + 111, so
            // the 97 stored above is never read. From 0, latest becomes 111.
            val transitionTo = dispatch(forwarded, -1522544428, 1522544429, System.identityHashCode(thisLambda)) as TransitionTo<SessionState, Outcome>
            val latest = primaryCounter
            // Because inv(-x) equals x - 1, this simplifies to latest + 0x3d. With latest 111,
            // next is 172, which is even, so no exception is thrown and secondaryCounter becomes
            // 44.
            val next = ((latest or 0x3d) shl 1) - (-(latest xor 0x3d)).inv() - 1
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return transitionTo
        }

    }
}

/**
 * ReadyState handler for DoubleValue events: the machine stays in ReadyState and only emits a
 * Score outcome carrying the event's amount.
 */
private class ReadyScoreTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.DoubleValue) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * dontTransition keeps ReadyState, so repeated DoubleValue events each emit a Score without
     * changing state; for example, an amount of 0.8 yields Score(0.8).
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, elseState: SessionController2.State2.DoubleValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.dontTransition(SessionController2.Outcome.Score(elseState.amount)) }
    /**
     * Forwards to invoke, so calls made through the class type get the same stay-in-place Score
     * transition.
     */
    public fun transitionElse(forState: SessionController2.SessionState.ReadyState, elseState: SessionController2.State2.DoubleValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, elseState)
    }
