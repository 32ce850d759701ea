package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.TimePicker
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DayLimitsModelRequest
import novi.norbevel.library.account.models.limits.LimitTimeSlotsRequest
import novi.norbevel.library.account.models.limits.SingleLimit

class GamblingDataFactory {


    private var cashedData: AccountDetailsModel? = null

    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> =
        EnumMap(HashmapSysnames::class.java)

        
    enum class RadioButtonSysname {
        Yes,
        No,
        Time
    }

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

    private fun createDailyRequestLimit(dateSysname: DaysSysname): DayLimitsModelRequest {

        // A day counts as time-slotted when the user picked Time, or, failing that, when the
        // cached account data marks the day or holds a start hour for it.
        val dailyTimeSlotsSelected = availableHoursSelectedButton[dateSysname] == RadioButtonSysname.Time || isTimeSelectedFromJson(dateSysname)
        

        // Each part falls back from the user's pick to the cached data; a missing start hour or
        // minute becomes "00", so the start string is never empty.
        val startTimeFromUser =
            availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.FROM}?.time ?:
            getDateFromJson(dateSysname, CalendarIntention.FROM, TimePicker.Hours) ?: "00"
        val startTime =
            startTimeFromUser + (
                    availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.FROM}?.minutes ?:
                    getDateFromJson(dateSysname, CalendarIntention.FROM, TimePicker.Minutes) ?: "00")

        // Unlike the start, the end hour has no "00" fallback, so with no user or cached hour it
        // prints as "null" before the minutes are added.
        val endTimeFromUser =
            availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.TO}?.time ?:
            getDateFromJson(dateSysname, CalendarIntention.TO, TimePicker.Hours)
        val endTime =
            endTimeFromUser + (
                    availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.TO}?.minutes?.takeIf{it.isNotEmpty()} ?:
                    getDateFromJson(dateSysname, CalendarIntention.TO, TimePicker.Minutes) ?: "00")

        // An end of day given as 24:00 is sent as 00:00
        val finalEndTime = if (endTime.toIntOrZero() == 2400) "0000" else endTime

        // Times are sent as HHMM integers, e.g. "09" + "30" gives 930; an empty side becomes 0,
        // and a non-numeric string becomes 0 through toIntOrZero.
        val timeSlots =
            if (dailyTimeSlotsSelected && (startTime.isNotEmpty() || finalEndTime.isNotEmpty())) {
                when {
                    startTime.isEmpty() && finalEndTime.isNotEmpty() -> LimitTimeSlotsRequest(
                        from = 0,
                        to = finalEndTime.toIntOrZero()
                    )
                    startTime.isNotEmpty() && finalEndTime.isEmpty() -> LimitTimeSlotsRequest(
                        from = startTime.toIntOrZero(),
                        to = 0
                    )
                    else -> LimitTimeSlotsRequest(
                        from = startTime.toIntOrZero(),
                        to = finalEndTime.toIntOrZero()
                    )
                }
            } else null

        // An explicit No or Yes from the user wins; with no pick, both come from the cached lock
        // flag, which counts as locked when absent.
        val isNoneSelected = availableHoursSelectedButton[dateSysname]?.let { it == RadioButtonSysname.No} ?: isTimelockedFromJson(dateSysname)
        
        val isYesSelected = availableHoursSelectedButton[dateSysname]?.let { it == RadioButtonSysname.Yes} ?: !isTimelockedFromJson(dateSysname)
        // Time slots are sent only when the day is not fully open
        val timeSlotsListOfOnlyOneItem = if (!isYesSelected) timeSlots?.let { listOf(it) } else null

        return DayLimitsModelRequest(
            isTimeLock = isNoneSelected,
            timeSlots = timeSlotsListOfOnlyOneItem,
            day = dateSysname.name
        )
    }

    /**
     * A day flag from the cached data wins; only when it is null does a cached start hour decide.
     * The closure day never uses time slots.
     */
    private val isTimeSelectedFromJson: (DaysSysname) -> Boolean = { dateSysname ->
        val allDaysOfWeek = cashedData?.limitsWrapperModel
            ?.limits
            ?.timeTimeLimit
            ?.allDaysOfWeek
        when (dateSysname) {
            DaysSysname.Monday -> allDaysOfWeek?.monday ?: getDateFromJson(DaysSysname.Monday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Tuesday -> allDaysOfWeek?.tuesday ?: getDateFromJson(DaysSysname.Tuesday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Wednesday -> allDaysOfWeek?.wednesday ?: getDateFromJson(DaysSysname.Wednesday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Thursday -> allDaysOfWeek?.thursday ?: getDateFromJson(DaysSysname.Thursday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Friday -> allDaysOfWeek?.friday ?: getDateFromJson(DaysSysname.Friday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Saturday -> allDaysOfWeek?.saturday ?: getDateFromJson(DaysSysname.Saturday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.Sunday -> allDaysOfWeek?.sunday ?: getDateFromJson(DaysSysname.Sunday, CalendarIntention.FROM, TimePicker.Hours) != null
            DaysSysname.AccountClosureDay -> false
        }
    }

    /**
     * Missing data for any day, closure day included, counts as time-locked.
     */
    private val isTimelockedFromJson: (DaysSysname) -> Boolean = { dateSysname ->
        val timeLimit = cashedData?.limitsWrapperModel
            ?.limits
            ?.timeTimeLimit

        when (dateSysname) {
            DaysSysname.Monday -> timeLimit?.monday?.isLimitActive
            DaysSysname.Tuesday -> timeLimit?.tuesday?.isLimitActive
            DaysSysname.Wednesday -> timeLimit?.wednesday?.isLimitActive
            DaysSysname.Thursday -> timeLimit?.thursday?.isLimitActive
            DaysSysname.Friday -> timeLimit?.friday?.isLimitActive
            DaysSysname.Saturday -> timeLimit?.saturday?.isLimitActive
            DaysSysname.Sunday -> timeLimit?.sunday?.isLimitActive
            DaysSysname.AccountClosureDay -> timeLimit?.accountClosure?.isLimitActive
        } ?: true
    }

    val availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname> =
        EnumMap(DaysSysname::class.java)

    val availableHoursAndAccountDateSelected: EnumMap<DaysSysname, List<SelectedTimeUserOption>> =
        EnumMap(DaysSysname::class.java)

    private val singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit> =
        EnumMap(HashmapSysnames::class.java)

    /**
     * Returns null only when no sysname is given; otherwise always builds fields, even when the
     * cached data has no limit.
     */
    private fun findLimitsFromTheJsonAndCash(sysname: HashmapSysnames?): LimitValidationFields? {
        return sysname?.let { hashmapSysnames ->
            fetchProperDataFromJsonBasedOnSysname(hashmapSysnames).let { singleLimit ->
                createSingleLimitFromJson(singleLimit, hashmapSysnames)
            }
        }
    }

    /**
     * Each field prefers the user's unsaved change in cashedChangedUserLimits and falls back to
     * the cached server limit.
     */
    private fun createSingleLimitFromJson(limit: SingleLimit?, sysname: HashmapSysnames): LimitValidationFields = LimitValidationFields(
        isActivated = cashedChangedUserLimits[sysname]?.isActivated ?: (limit?.currentLimit != null),
        isOtherSelected =
        cashedChangedUserLimits[sysname]?.isOtherSelected ?:
        limit?.let {
            // A current limit outside the offered options means a custom value, so the "other"
            // choice is shown; with no options list this stays false.
            limit.options?.contains(limit.currentLimit) == false
        } ?: false,
        spinnerValue =
        when {
            // In "other" mode the spinner shows the other entry and the typed value is kept;
            // otherwise the spinner holds the limit and value is null.
            cashedChangedUserLimits[sysname]?.isOtherSelected ?:
            limit?.let {
                limit.options?.contains(limit.currentLimit) == false
            } ?: false -> setSpinnerLimitOther()
            else -> cashedChangedUserLimits[sysname]?.spinnerValue ?:
                    createSpinnerLimit(limit?.currentLimit)
        },
        value = when {
            cashedChangedUserLimits[sysname]?.isOtherSelected ?:
            limit?.let {
                limit.options?.contains(limit.currentLimit) == false
            } ?: false -> cashedChangedUserLimits[sysname]?.value ?: limit?.currentLimit?.value?.toString()
            else -> null
        },
        null
    )

    /**
     * An unsaved user value wins and is trimmed; otherwise the cached single-wager limit is used,
     * and the limit counts as active only when a current limit exists.
     */
    private fun findLimitFromTheJsonAndCashForSingleWager(): SingleWagerLimit {
        return SingleWagerLimit(
            isActivated = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated ?: (cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit != null),
            defaultValue = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue?.trim() ?: cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value?.toString(),
            spinner = null
        )
    }

    /**
     * Maps a sysname to its daily, weekly or monthly limit in the cached data; stake limits are
     * read from turnoverLimits. Sysnames not listed yield null.
     */
    private fun fetchProperDataFromJsonBasedOnSysname(sysname: HashmapSysnames): SingleLimit? {
        var singleLimit: SingleLimit? = null
        when (sysname) {
            HashmapSysnames.DepositLimitsDaily -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.depositLimits?.dailyLimit
            }
            HashmapSysnames.DepositLimitsWeekly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.depositLimits?.weeklyLimit
            }
            HashmapSysnames.DepositLimitsMonthly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.depositLimits?.monthlyLimit
            }
            HashmapSysnames.LossLimitsDaily -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.lossLimits?.dailyLimit
            }
            HashmapSysnames.LossLimitsWeekly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.lossLimits?.weeklyLimit
            }
            HashmapSysnames.LossLimitsMonthly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.lossLimits?.monthlyLimit
            }
            HashmapSysnames.StakeLimitsDaily -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.dailyLimit
            }
            HashmapSysnames.StakeLimitsWeekly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.weeklyLimit
            }
            HashmapSysnames.StakeLimitsMonthly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.monthlyLimit
            }
            HashmapSysnames.TimeLimitsDaily -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.timeLimits?.dailyLimit
            }
            HashmapSysnames.TimeLimitsWeekly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.timeLimits?.weeklyLimit
            }
            HashmapSysnames.TimeLimitsMonthly -> {
                singleLimit = cashedData?.limitsWrapperModel?.limits?.timeLimits?.monthlyLimit
            }
            else -> {}
        }
        return singleLimit
    }

}
