/*
 * Describes one registration limit with an Int title and hint, an optional frequency, limits and
 * default, all fixed after construction.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits

data class RegistrationLimitViewModel(
    val limitType: LimitTypes,
    val frequency: LimitFrequency?,
    val limitTitle: Int,
    val limits: Limits?,
    val limitHint: Int,
    val defaultValue: Int?
) {
    // Two models are equal when they describe the same limit type.
    override fun equals(other: Any?): Boolean {
        // Null or another class gives false; frequency, limits, title, hint and default play no
        // part.
        return if (other is RegistrationLimitViewModel) {
            limitType == other.limitType
        } else false
    }
}
