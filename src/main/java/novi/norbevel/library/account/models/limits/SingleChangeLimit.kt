/*
 * Mutable set of nullable limit amounts, each null by default, so callers fill only some.
 */
package novi.norbevel.library.account.models.limits

data class SingleChangeLimit(
    var dailyLimit: Double? = null,
    var weeklyLimit: Double? = null,
    var monthlyLimit: Double? = null,
    var detailedLimitValue: DetailedLimitValueRequest? = null,
    var noneLimit: Double? = null
)
