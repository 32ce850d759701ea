/*
 * Holds optional, mutable bonus limit requests for daily, weekly, monthly and system periods;
 * every field defaults to null, so calling it with no arguments works.
 */
package novi.norbevel.library.account.models.limits

data class LimitBonus(
    var daily: ChangeUserLimitRequestModelBonus? = null,
    var weeklyLimit: ChangeUserLimitRequestModelBonus? = null,
    var monthlyLimit: ChangeUserLimitRequestModelBonus? = null,
    var system: ChangeUserLimitRequestModelBonus? = null
)
