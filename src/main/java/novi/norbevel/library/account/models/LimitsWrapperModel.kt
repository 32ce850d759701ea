/*
 * Pairs two LimitsWrapper sets, limits and enforcedLimits, with UserRequests, and none of them may
 * be null.
 */
package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.UserRequests

data class LimitsWrapperModel(
    val limits: LimitsWrapper,
    val enforcedLimits: LimitsWrapper,
    val userRequests: UserRequests
)
