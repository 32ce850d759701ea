/*
 * Builds the Tinder StateMachine transition a paused session takes on a Canceled event: back to
 * InitState, with a Cancelled outcome carrying the event's cancelerValue. Both invoke and
 * transition pack the receiver, state and event into a three-slot array. They pass it to the
 * companion dispatch together with a key, a mask and the instance's identity hash. dispatch either
 * builds the transition inline or goes through buildTransition, which repacks the array and calls
 * dispatch again with the key and mask that transition uses. guardIndex lives in the companion, is
 * shared by all instances and is rewritten on either path.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

internal class PausedCancelTransition(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Lets the state machine call this object as a two-argument function; p1 and p2 stay untyped
     * until dispatch casts them to the paused state and the Canceled event.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        dispatch(arrayOf<Any?>(this, p1, p2), 1430664023, -1430664022, System.identityHashCode(this))

    @Suppress("UNCHECKED_CAST")
    fun transition(
        state: SessionState.PausedState,
        event: State2.Canceled
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        dispatch(arrayOf<Any?>(this, state, event), 1960055039, -1960055039, System.identityHashCode(this))
            as StateMachine.Graph.State.TransitionTo<SessionState, Outcome>

    companion object {
        private var guardCounter: Int = 1
        private var guardIndex: Int = 0

        // The selector values decide between building the transition here and forwarding through buildTransition.
        @JvmStatic
        fun dispatch(instance: Array<Any?>, key: Int, mask: Int, identityHash: Int): Any? {
            val notMask = mask.inv()
            val notHash = identityHash.inv()
            val partial = (notMask or key).inv() or (notMask or notHash).inv() or (notHash or key).inv()
            val notKey = key.inv()
            val result: Any?
            if (key * -589 + mask * 591 + ((identityHash or (notKey or mask)).inv() or partial) * 590 +
                partial * -1180 + ((notKey or notHash).inv() or (mask or notHash).inv()) * 590 != 1
            ) {
                val transition = instance[0] as PausedCancelTransition
                val state = instance[1] as SessionState.PausedState
                val event = instance[2] as State2.Canceled
                result = with(transition.builder) {
                    // transitionTo is a member extension of the builder, so it is reachable only
                    // inside with(builder); the event's cancelerValue is carried in the Cancelled
                    // outcome.
                    state.transitionTo(SessionState.InitState, Outcome.Cancelled(event.cancelerValue))
                }
                val current = guardCounter
                // Because (a or b) * 2 - (a xor b) equals a + b, this is (guardCounter + 0x73) %
                // 128; with guardCounter at 1 it stores 116.
                guardIndex = (((current or 0x73) shl 1) - (current xor 0x73)) % 128
            } else {
                result = buildTransition(instance)
            }
            return result
        }

        private fun buildTransition(instance: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(3)
            val transition = instance[0] as PausedCancelTransition
            forwarded[0] = transition
            // With guardCounter at 1, next is 46, which is even, so the odd branch is skipped and
            // the second dispatch's result is returned.
            val next = guardCounter + 45
            guardIndex = next % 128
            // The casts here are nullable, so a null state or event is passed on to the nested
            // dispatch unchanged.
            forwarded[1] = instance[1] as SessionState.PausedState?
            forwarded[2] = instance[2] as State2.Canceled?
            val identityHash = System.identityHashCode(transition)
            if (next % 2 != 0) {
                dispatch(forwarded, 1960055039, -1960055039, identityHash) as StateMachine.Graph.State.TransitionTo<*, *>?
                throw NullPointerException()
            }
            return dispatch(forwarded, 1960055039, -1960055039, identityHash) as StateMachine.Graph.State.TransitionTo<*, *>?
        }
    }
}
