/*
 * Maps a limit field's sysname to the string resource for its region limit message: daily, weekly
 * and monthly deposit and loss limits each have their own text, and any other value, including
 * null, falls back to the generic fill-field message.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R

object MinMaxErrorMessageMapper : (DetailsAccountDataFactory.HashmapSysnames?) -> Int {
    override fun invoke(sysname: DetailsAccountDataFactory.HashmapSysnames?): Int =
        when (sysname) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily -> R.string.deposit_daily_limit_region
            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly -> R.string.deposit_weekly_limit_region
            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly -> R.string.deposit_monthly_limit_region
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsDaily -> R.string.loss_daily_limit_region
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsWeekly -> R.string.loss_weekly_limit_region
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsMonthly -> R.string.loss_monthly_limit_region
            else -> R.string.account_details_fill_field
        }

}
