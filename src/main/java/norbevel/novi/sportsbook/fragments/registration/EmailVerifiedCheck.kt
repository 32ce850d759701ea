/*
 * Tests a step-four response: true only if emailVerified equals true, so null counts as false.
 */
package norbevel.novi.sportsbook.fragments.registration

import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse

private object EmailVerifiedCheck : (RegisterStepFourResponse) -> Boolean {
    override fun invoke(response: RegisterStepFourResponse): Boolean = response.emailVerified == true
}
