/*
 * Translates a screen section key into the limit type used by the account library. Null, or any
 * key not listed, gives null, so callers must handle a missing type.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import novi.norbevel.library.account.models.limits.LimitTypes

internal object GamblingLimitTypeFunction : (DetailsAccountDataFactory.HashmapSysnames?) -> LimitTypes? {
    override fun invoke(it: DetailsAccountDataFactory.HashmapSysnames?): LimitTypes? =
        when (it) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> LimitTypes.DepositLimits
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> LimitTypes.TimeLimits
            DetailsAccountDataFactory.HashmapSysnames.LossLimits -> LimitTypes.LossLimits
            // Names differ here: the stake section is sent as turnover limits. The single wager
            // and availability sections also map to differently named types.
            DetailsAccountDataFactory.HashmapSysnames.StakeLimits -> LimitTypes.TurnoverLimits
            DetailsAccountDataFactory.HashmapSysnames.AvailablePeriod -> LimitTypes.AvailabilityLimits
            DetailsAccountDataFactory.HashmapSysnames.SingleWager -> LimitTypes.SportsbookWagerLimits
            else -> null
        }
}
