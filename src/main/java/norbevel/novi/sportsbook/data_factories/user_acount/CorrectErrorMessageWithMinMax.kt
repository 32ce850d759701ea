/*
 * Maps a limit kind to the string resource for its min/max error message, grouped by period.
 * Daily, weekly and monthly deposit, loss and stake limits share one message per period, while
 * time limits get a separate message for each period.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R

/**
 * As a function object, it can be passed wherever a (HashmapSysnames?) -> Int is expected.
 */
internal object CorrectErrorMessageWithMinMax : (DetailsAccountDataFactory.HashmapSysnames?) -> Int {

    override fun invoke(typeLimit: DetailsAccountDataFactory.HashmapSysnames?): Int {
        // Null, or any kind not listed here such as the period-less DepositLimits, falls back to
        // the generic fill-field message.
        return when (typeLimit) {

            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily,
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsDaily,
            DetailsAccountDataFactory.HashmapSysnames.StakeLimitsDaily -> R.string.daily_limit_min_max

            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly,
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsWeekly,
            DetailsAccountDataFactory.HashmapSysnames.StakeLimitsWeekly -> R.string.weekly_limit_min_max

            DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly,
            DetailsAccountDataFactory.HashmapSysnames.LossLimitsMonthly,
            DetailsAccountDataFactory.HashmapSysnames.StakeLimitsMonthly -> R.string.monthly_limit_min_max

            DetailsAccountDataFactory.HashmapSysnames.TimeLimitsDaily -> R.string.time_daily_limit_region
            DetailsAccountDataFactory.HashmapSysnames.TimeLimitsWeekly -> R.string.time_weekly_limit_region
            DetailsAccountDataFactory.HashmapSysnames.TimeLimitsMonthly -> R.string.time_monthly_limit_region

            else -> R.string.account_details_fill_field
        }
    }
}
