package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import novi.norbevel.library.account.models.limits.LimitTimePeriodOptions
import novi.norbevel.library.account.models.limits.SingleLimit

class GamblingDataFactory {

    /**
     * Source for getDateFromJson; while null every time lookup returns null.
     */
    private var cashedData: AccountDetailsModel? = null

    enum class DaysSysname {
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,
        AccountClosureDay
    }

    enum class RadioButtonSysname {
        Yes,
        No,
        Time
    }

    /**
     *   @param oldFields - fields entered for the limit
     *   @param newFields - the limit from the json
     *   @return false if fields have the same values
     *   true - if there are differences between json and new fields
     * */
    private fun compareMapWithJson(
        oldFields: DetailsAccountDataFactory.LimitValidationFields?,
        newFields: SingleLimit?
    ): Boolean {
        // No entered fields means nothing was edited, so no change.
        if (oldFields == null)
            return false

        val currentOption = newFields?.currentLimit

        // A null flag means the user has not touched the switch, so the json decides: active when
        // a current limit exists.
        val isActivated: Boolean = oldFields.isActivated ?: (currentOption != null)
        // "Other" is inferred when the json's current limit is not one of its offered options;
        // with no options it defaults to false.
        val isOtherSelected = oldFields.isOtherSelected ?: newFields?.options?.let {
            !it.contains(currentOption)
        } ?: false

        // An explicit activation flag that disagrees with whether the json has a current limit
        // counts as a change, before any values are compared.
        if(oldFields.isActivated != null && oldFields.isActivated != (newFields?.currentLimit != null)) return true
        if (isActivated && !isOtherSelected) {
            // A preset choice is read from the spinner; with no spinner value there is nothing to
            // compare, so no change is reported.
            val inputNewValue = oldFields.spinnerValue?.value?.toIntOrZero() ?: return false
            // Active with an input but no current limit in the json means the limit is new, so it
            // is a change.
            val oldValue = currentOption?.value ?: return true
            if (inputNewValue != oldValue) {
                return true
            }
        }
        if (isActivated && isOtherSelected) {
            // A custom amount is read from the free text field instead of the spinner; unparsable
            // text becomes 0 through toIntOrZero.
            val inputNewValue = oldFields.value?.toIntOrZero() ?: return false
            val oldValue = currentOption?.value ?: return true
            if (inputNewValue != oldValue) {
                return true
            }
        }

        return false
    }

    /**
     * With ignoreCashChanged every day is treated as inactive, so No and Time start selected
     * regardless of stored limits.
     */
    private fun createRadioButtonList(ignoreCashChanged: Boolean = false) =
        { dayToLimit: Pair<DayLimitsModel, DaysSysname> ->
            val currentLimits = dayToLimit.first
            val dayOfWeek: DaysSysname = dayToLimit.second
            val dayIsActive: Boolean = if (ignoreCashChanged) false
            else when (dayOfWeek) {
                DaysSysname.Monday -> currentLimits.monday?.isActive ?: false
                DaysSysname.Tuesday -> currentLimits.tuesday?.isActive ?: false
                DaysSysname.Wednesday -> currentLimits.wednesday?.isActive ?: false
                DaysSysname.Thursday -> currentLimits.thursday?.isActive ?: false
                DaysSysname.Friday -> currentLimits.friday?.isActive ?: false
                DaysSysname.Saturday -> currentLimits.saturday?.isActive ?: false
                // AccountClosureDay has no per-day limit and reaching it throws.
                DaysSysname.Sunday -> currentLimits.sunday?.isActive ?: false
                else -> error("Not set")
            }
            listOf(
                Triple(
                    RadioButtonSysname.Yes,
                    R.string.th_enable_limits_label,
                    dayIsActive == true
                ),
                Triple(
                    RadioButtonSysname.No,
                    R.string.th_disable_limits_label,
                    dayIsActive == false
                ),
                Triple(
                    RadioButtonSysname.Time,
                    R.string.th_time_limits_label,
                    dayIsActive == false
                )
            )
        }


    /**
     * Maps a limit group to its daily, weekly and monthly keys; any other key, or null, gives
     * null.
     */
    private fun findTheCorrectDailyWeeklyMonthlySysnames(limit: DetailsAccountDataFactory.HashmapSysnames?) =
        when (limit) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> Triple(
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily,
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly,
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly
            )
            DetailsAccountDataFactory.HashmapSysnames.Losslimits -> Triple(
                DetailsAccountDataFactory.HashmapSysnames.LossLimitsDaily,
                DetailsAccountDataFactory.HashmapSysnames.LossLimitsWeekly,
                DetailsAccountDataFactory.HashmapSysnames.LossLimitsMonthly
            )
            DetailsAccountDataFactory.HashmapSysnames.StakeLimits -> Triple(
                DetailsAccountDataFactory.HashmapSysnames.StakeLimitsDaily,
                DetailsAccountDataFactory.HashmapSysnames.StakeLimitsWeekly,
                DetailsAccountDataFactory.HashmapSysnames.StakeLimitsMonthly
            )
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> Triple(
                DetailsAccountDataFactory.HashmapSysnames.TimeLimitsDaily,
                DetailsAccountDataFactory.HashmapSysnames.TimeLimitsWeekly,
                DetailsAccountDataFactory.HashmapSysnames.TimeLimitsMonthly
            )
            else -> null
        }




    // Returns the hours or minutes part of the day's first start or end time
    private fun getDateFromJson(
        dateSysname: DaysSysname,
        calendar: CalendarIntention,
        timePicker: DetailsAccountDataFactory.TimePicker
    ): String? {
        // Only the first time period of the day is used; AccountClosureDay and missing data give
        // null.
        val dayOfWeek: LimitTimePeriodOptions? = when (dateSysname) {
            DaysSysname.Monday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.monday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Tuesday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.tuesday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Thursday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.thursday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Wednesday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.wednesday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Friday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.friday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Saturday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.saturday?.limitTimePeriod?.firstOrNull()
            DaysSysname.Sunday -> cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.sunday?.limitTimePeriod?.firstOrNull()
            else -> null
        }
        // Captions are split on ":", so "08:30" gives "08" for hours and "30" for minutes; a
        // caption without ":" throws on the minutes index. The end time goes through
        // captionWithConvertCheck before splitting, the start time does not.
        return if (calendar == CalendarIntention.FROM) if (timePicker == DetailsAccountDataFactory.TimePicker.Hours) dayOfWeek?.startTime?.caption?.split(
            ":"
        )?.get(0) else dayOfWeek?.startTime?.caption?.split(":")?.get(1) else if (timePicker == DetailsAccountDataFactory.TimePicker.Hours) dayOfWeek?.endTime?.captionWithConvertCheck()
            ?.split(":")?.get(0) else dayOfWeek?.endTime?.captionWithConvertCheck()?.split(":")
            ?.get(1)
    }

}
