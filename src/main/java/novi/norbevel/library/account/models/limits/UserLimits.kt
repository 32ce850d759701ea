/*
 * Groups five limit categories into one immutable record, each a nullable Limits value.
 */
package novi.norbevel.library.account.models.limits

data class UserLimits (
    @JvmField val depositLimits: Limits?,
    @JvmField val timeLimits: Limits?,
    @JvmField val lossLimits: Limits?,
    @JvmField val netDepositLimits: Limits?,
    @JvmField val turnoverLimits: Limits?
)
