/*
 * Bundles display state for one limit type: Int values for title, description, checkbox title and
 * hints, three variants of the library limits, pending requests, a daily frequency and limit, and
 * a mutable response with messages.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.SingleLimit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

data class AccountLimitsViewModel (
    var limitTypes: LimitTypes,
    val title: Int,
    val dailyLimitFrequency: LimitFrequency?,
    var isExpanded: Boolean?,
    val limitDescription: Int?,
    val dailyLimitCheckBoxTitle: Int?,
    val limits: Limits?,
    val netDepositLimits: Limits?,
    val enforcedLimits: Limits?,
    val request : List<LimitsRequests>?,
    val depositHint: Int?,
    val timeHint: Int?,
    val lossHint: Int?,
    var response: UserAccountLimitsResponseModel? = null,
    var messages: List<String>? = mutableListOf(),
    val dailyLimit: SingleLimit?,
) {
    // Equality only considers the limit type, limits and response
    override fun equals(other: Any?): Boolean {
        if (other !is AccountLimitsViewModel) {
            return false
        }
        // limitTypes and response are var, so reassigning either can change whether two instances
        // are equal; changes to isExpanded or messages never affect the result.
        return this.limitTypes == other.limitTypes &&
            this.limits == other.limits &&
            this.response == other.response
    }
}
