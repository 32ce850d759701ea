/*
 * Gives typed NavDirections for the action from verification to the bonus step, with no arguments.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.R

class VerificationFragmentDirections private constructor() {
  companion object {
    fun verificationToBonus(): NavDirections = ActionOnlyNavDirections(R.id.verificationToBonus)
  }
}
