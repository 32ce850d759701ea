/*
 * Reports whether a step-four registration response marks the email as verified; a null or false
 * flag both give false.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse

internal object EmailVerifiedCondition : Function1<RegisterStepFourResponse, Boolean> {
    override fun invoke(resp: RegisterStepFourResponse) =
        resp.emailVerified == true
}
