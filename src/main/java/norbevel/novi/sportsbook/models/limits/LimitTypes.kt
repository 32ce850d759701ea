/*
 * Lists the three limit categories: deposit, time and loss.
 */
package norbevel.novi.sportsbook.models.limits

enum class LimitTypes {
    DepositLimits,
    TimeLimits,
    LossLimits,
}
