/*
 * Supplies the transition a resumed session takes on a Failed event: back to InitState, with a
 * Failure outcome wrapping a JalleLorException obtained from the event. The entry points pack the
 * receiver, state and event into an array for the companion dispatch. Unlike the cancel
 * transitions, the inline build here sits in the else branch, which is taken only when the
 * selector sum is exactly 1. Every other value goes through buildTransition, which repacks the
 * array and re-enters dispatch with the key and mask transition uses. The companion fields phase
 * and guardCounter are each computed from the other across calls.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

internal class ResumedFailureTransition(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        dispatch(arrayOf<Any?>(this, p1, p2), -93989069, 93989069, System.identityHashCode(this))

    @Suppress("UNCHECKED_CAST")
    fun transition(
        state: SessionState.ResumedState,
        event: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        dispatch(arrayOf<Any?>(this, state, event), 837952135, -837952134, System.identityHashCode(this))
            as StateMachine.Graph.State.TransitionTo<SessionState, Outcome>

    companion object {
        private var guardCounter: Int = 1
        private var phase: Int = 0

        // The selector values decide between building the transition here and forwarding through buildTransition.
        @JvmStatic
        fun dispatch(instance: Array<Any?>, key: Int, mask: Int, identityHash: Int): Any? {
            val notKey = key.inv()
            val notHash = identityHash.inv()
            val maskOnly = (mask.inv() or key).inv()
            val result: Any?
            if (key * 55 + mask * -107 + ((notKey or mask).inv() or (notHash or mask).inv()) * -108 +
                ((key or notHash).inv() or ((notKey or identityHash).inv() or maskOnly)) * 54 +
                (identityHash or maskOnly) * 54 != 1
            ) {
                result = buildTransition(instance)
            } else {
                val transition = instance[0] as ResumedFailureTransition
                val state = instance[1] as SessionState.ResumedState
                val event = instance[2] as State2.Failed
                result = with(transition.builder) {
                    // The exception comes from State2.Failed.dispatch applied to the event, and
                    // the cast requires that call to return a non-null JalleLorException.
                    state.transitionTo(
                        SessionState.InitState,
                        Outcome.Failure(
                            State2.Failed.dispatch(
                                arrayOf<Any?>(event),
                                -947235457,
                                947235458,
                                System.identityHashCode(event)
                            ) as JalleLorException
                        )
                    )
                }
                val current = guardCounter
                // Adding the xor to twice the and is plain addition, so phase becomes
                // (guardCounter + 25) % 128; with guardCounter at 1 that is 26.
                phase = ((current xor 0x19) + ((current and 0x19) shl 1)) % 128
            }
            return result
        }

        private fun buildTransition(instance: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(3)
            val transition = instance[0] as ResumedFailureTransition
            forwarded[0] = transition
            val current = guardCounter
            // (-y).inv() equals y - 1, so this reduces to 2 * (c or 0x1f) - (c xor 0x1f), which is
            // c + 31; from guardCounter 1, phase becomes 32.
            phase = (((current or 0x1f) shl 1) - (-((current.inv() and 0x1f) or (current and 0x1f.inv()))).inv() - 1) % 128
            forwarded[1] = instance[1] as SessionState.ResumedState?
            forwarded[2] = instance[2] as State2.Failed?
            val result = dispatch(forwarded, 837952135, -837952134, System.identityHashCode(transition))
                as StateMachine.Graph.State.TransitionTo<*, *>?
            val next = phase + 31
            guardCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
