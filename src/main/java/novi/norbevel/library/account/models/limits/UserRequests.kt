/*
 * Groups pending limit requests by kind: deposit, loss, time, turnover, availability and
 * sportsbook wager, each an independently nullable list of LimitsRequests.
 */
package novi.norbevel.library.account.models.limits

data class UserRequests(
    val depositLimitsRequests: List<LimitsRequests>?,
    val lossLimitsRequests: List<LimitsRequests>?,
    val timeLimitsRequests: List<LimitsRequests>?,
    val turnoverLimitsRequests: List<LimitsRequests>?,
    val availabilityLimitsRequest: List<LimitsRequests>?,
    val sportsbookWagerLimitsRequest: List<LimitsRequests>?,
)
