/*
 * Picks the string resource for a "limit is mandatory" error, based on the limit kind.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R

internal object MandatoryError : (DetailsAccountDataFactory.HashmapSysnames) -> Int {

    override fun invoke(typeLimit: DetailsAccountDataFactory.HashmapSysnames): Int {
        // Only deposit, time and loss limits have a message; every other kind, stake limits
        // included, gets R.string.empty.
        return when (typeLimit) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> R.string.deposit_mandatory_limit
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> R.string.time_mandatory_limit
            DetailsAccountDataFactory.HashmapSysnames.LossLimits -> R.string.loss_mandatory_limit
            else -> R.string.empty
        }
    }
}
