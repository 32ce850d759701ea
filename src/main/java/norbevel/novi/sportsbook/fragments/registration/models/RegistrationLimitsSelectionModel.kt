/*
 * Registration row holding the available limit options and the selected option paired with an
 * integer.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import java.util.ArrayList

import novi.norbevel.library.account.models.limits.Options

data class RegistrationLimitsSelectionModel(
    val optionLimit: ArrayList<Options>,
    val selectedOptionsLimits: Pair<Options, Int>
) : RegistrationViewItems() {
}
