/*
 * Wraps the step-two-to-three action id as NavDirections, so callers can navigate without the raw
 * id.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.R

class RegisterStepTwoFragmentDirections private constructor() {
    companion object {
        fun twoToThree(): NavDirections = ActionOnlyNavDirections(R.id.two_to_three)
    }
}
