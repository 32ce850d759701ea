/*
 * Gives a typed NavDirections for the initialToVerification action, which carries no arguments.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.R

class RegisterStepFragmentInitialDirections private constructor() {
    companion object {
        fun initialToVerification(): NavDirections =
            ActionOnlyNavDirections(R.id.initialToVerification)
    }
}
