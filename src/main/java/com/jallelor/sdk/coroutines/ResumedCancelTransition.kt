/*
 * Supplies the transition a resumed session takes on a Canceled event: it returns to InitState
 * with a CancelledWhileResumed outcome holding the event's cancelerValue. invoke and transition
 * both pack the receiver, state and event into an array for the companion dispatch. dispatch
 * either calls createTransition directly or goes through buildTransitionWithCheck, which repacks
 * the array and re-enters dispatch with the key and mask transition uses. Both paths derive
 * guardCounter from the shared guardIndex and throw when the new value is even.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

internal class ResumedCancelTransition(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        dispatch(arrayOf<Any?>(this, p1, p2), 38351474, -38351473, System.identityHashCode(this))

    @Suppress("UNCHECKED_CAST")
    fun transition(
        state: SessionState.ResumedState,
        event: State2.Canceled
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        dispatch(arrayOf<Any?>(this, state, event), 606396724, -606396724, System.identityHashCode(this))
            as StateMachine.Graph.State.TransitionTo<SessionState, Outcome>

    companion object {
        private var guardCounter: Int = 1
        private var guardIndex: Int = 0

        // The selector values decide between building the transition directly and forwarding through buildTransitionWithCheck.
        @JvmStatic
        fun dispatch(instance: Array<Any?>, key: Int, mask: Int, identityHash: Int): Any? {
            val notKey = key.inv()
            val notMask = mask.inv()
            val neither = (key or identityHash).inv()
            // Every selector value other than exactly 1 goes straight to createTransition.
            return if (key * 881 + mask * 881 +
                ((notMask or identityHash).inv() or ((notKey or notMask).inv() or (notKey or identityHash).inv())) * -880 +
                (mask or (notKey or identityHash.inv()).inv() or neither) * -880 + neither * 880 != 1
            ) createTransition(instance) else buildTransitionWithCheck(instance)
        }

        private fun buildTransitionWithCheck(instance: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(3)
            val transition = instance[0] as ResumedCancelTransition
            forwarded[0] = transition
            val current = guardIndex
            // Since x.inv() equals -x - 1, this reduces to (guardIndex xor 0x17) + 2 * (guardIndex
            // and 0x17), which is guardIndex + 23; from 0 it gives 23.
            val next = (current xor 0x17) - ((current and 0x17) shl 1).inv() - 1
            guardCounter = next % 128
            forwarded[1] = instance[1] as SessionState.ResumedState?
            forwarded[2] = instance[2] as State2.Canceled?
            val result = dispatch(forwarded, 606396724, -606396724, System.identityHashCode(transition))
                as StateMachine.Graph.State.TransitionTo<*, *>?
            if (next % 2 == 0) {
                throw ArithmeticException()
            }
            return result
        }

        private fun createTransition(instance: Array<Any?>): Any? {
            val transition = instance[0] as ResumedCancelTransition
            val state = instance[1] as SessionState.ResumedState
            val event = instance[2] as State2.Canceled
            val result = with(transition.builder) {
                // The target matches the paused case, but the outcome type here is
                // CancelledWhileResumed rather than Cancelled.
                state.transitionTo(SessionState.InitState, Outcome.CancelledWhileResumed(event.cancelerValue))
            }
            val current = guardIndex
            val shared = current and 0x1d
            val combined = (current xor 0x1d) or shared
            // shared or combined is guardIndex or 0x1d, and combined xor shared is guardIndex xor
            // 0x1d, so next is guardIndex + 29; from 0 that is 29, odd, and the built transition
            // is returned.
            val next = ((shared or combined) shl 1) - (combined xor shared)
            guardCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
