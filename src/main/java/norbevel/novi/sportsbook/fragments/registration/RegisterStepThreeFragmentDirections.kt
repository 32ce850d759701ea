/*
 * Gives a typed NavDirections for the argument-free action from step three to step four.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.R

public class RegisterStepThreeFragmentDirections private constructor() {
  public companion object {
    public fun threeToFour(): NavDirections = ActionOnlyNavDirections(R.id.three_to_four)
  }
}
