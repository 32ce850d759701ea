/*
 * Pairs a password rule title and value with a tri-state validation flag that selects the rule's
 * icon.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class RegexValidationPasswordTitle(@JvmField val title: Int?, @JvmField val isValidated: Boolean? = null, @JvmField val value: String?) {
    /**
     * Null, the default before any check, gives the normal icon.
     */
    val passwordIconRegex: Int
            = when (isValidated){
        false -> R.drawable.error_message
        true -> R.drawable.success_icon
        else -> R.drawable.icon_pass_normal
    }
}
