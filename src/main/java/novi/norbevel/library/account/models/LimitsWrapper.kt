/*
 * Groups six Limits values, one per limit category, into one immutable object, and none of them
 * may be null.
 */
package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.Limits

data class LimitsWrapper(
    val depositLimits: Limits,
    val lossLimits: Limits,
    val timeLimits: Limits,
    val turnoverLimits: Limits,
    val availabilityLimits: Limits,
    val sportsbookWagerLimits: Limits,
)
