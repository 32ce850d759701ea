/*
 * Wraps the step-one-to-step-two action as NavDirections; the private constructor leaves only the
 * companion factory usable.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.R

class RegisterStepOneFragmentDirections private constructor() {

    companion object {
        fun oneToTwo(): NavDirections = ActionOnlyNavDirections(R.id.one_to_two)
    }
}
