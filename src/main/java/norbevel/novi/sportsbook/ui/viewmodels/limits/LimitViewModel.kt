/*
 * Holds one limit for display: an Int title, its type and frequency, an optional default value,
 * and limits that can be replaced after construction.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits

data class LimitViewModel(
    val viewTitle: Int,
    val limitType: LimitTypes,
    val frequency: LimitFrequency,
    val defaultValue: Int?,
    var limits: Limits?
) {
    // Two models are equal when they describe the same limit type.
    override fun equals(other: Any?): Boolean {
        // Null or another class gives false; title, frequency, default and limits are ignored.
        return if (other is LimitViewModel) {
            other.limitType == limitType
        } else false
    }
}
