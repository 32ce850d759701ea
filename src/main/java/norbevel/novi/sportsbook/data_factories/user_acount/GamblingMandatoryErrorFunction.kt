/*
 * Picks the string resource for a section's mandatory-limit error. Only the deposit, time and loss
 * sections have their own message.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R

internal object GamblingMandatoryErrorFunction : (
    DetailsAccountDataFactory.HashmapSysnames,
) -> Int {
    /**
     * Every other key, such as stake limits or the available period, gets R.string.empty, so
     * callers always receive a resource id.
     */
    override fun invoke(it: DetailsAccountDataFactory.HashmapSysnames): Int =
        when (it) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> {
                R.string.deposit_mandatory_limit
            }
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> {
                R.string.time_mandatory_limit
            }
            DetailsAccountDataFactory.HashmapSysnames.LossLimits -> {
                R.string.loss_mandatory_limit
            }
            else -> R.string.empty
        }
}
