/*
 * Converts a local limit kind into the library's LimitTypes and handles only the four period-less
 * kinds. Anything else, including null and the Daily, Weekly and Monthly variants, yields null.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import novi.norbevel.library.account.models.limits.LimitTypes

internal object LimitType : (DetailsAccountDataFactory.HashmapSysnames?) -> LimitTypes? {

    override fun invoke(typeLimit: DetailsAccountDataFactory.HashmapSysnames?): LimitTypes? {
        return when (typeLimit) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> LimitTypes.DepositLimits
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> LimitTypes.TimeLimits
            DetailsAccountDataFactory.HashmapSysnames.LossLimits -> LimitTypes.LossLimits
            // StakeLimits is sent as the library's TurnoverLimits.
            DetailsAccountDataFactory.HashmapSysnames.StakeLimits -> LimitTypes.TurnoverLimits
            else -> { null }
        }
    }
}
