/*
 * Hands a valid transition's outcome to the controller's onOutcome, where a null or unlisted
 * outcome does nothing.
 */
package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/** Carries out the outcome of one valid transition of [owner]'s state machine. */
internal suspend fun TransitionLauncherBody(
    outcome: SessionController2.Outcome?,
    owner: SessionController2,
    transition: StateMachine.Transition<out SessionController2.SessionState, out SessionController2.State2, out SessionController2.Outcome>,
) {
    owner.onOutcome(outcome)
}
