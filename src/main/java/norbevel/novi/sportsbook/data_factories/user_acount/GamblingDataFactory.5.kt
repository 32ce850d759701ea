package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.TimePicker
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.toDoubleOrNullCustom
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DetailedLimitValueRequest
import novi.norbevel.library.account.models.limits.SingleChangeLimit

class GamblingDataFactory {
    private var cashedData: AccountDetailsModel? = null
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)

    private val limitsPassword =
        EnumMap<HashmapSysnames, LimitsPassWordMap>(HashmapSysnames::class.java)

    private val availableHoursSelectedButton =
        EnumMap<DaysSysname, RadioButtonSysname>(DaysSysname::class.java)
    private val availableHoursAndAccountDateSelected =
        EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>(DaysSysname::class.java)
    private val singleWagerMap =
        EnumMap<HashmapSysnames, SingleWagerLimit>(HashmapSysnames::class.java)

    private var tempHoursValue =
        EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)
    private var tempMinutesValue =
        EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)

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
        Time,
    }

    fun cashUserInputDate(): (SelectedTimeUserOptionUIToFactoryModel) -> Unit = { model ->
        val availableHoursPicked = availableHoursAndAccountDateSelected[model.dateSysname]
        val currentMinutes = tempMinutesValue[model.dateSysname] ?: hashMapOf()
        val currentHours = tempHoursValue[model.dateSysname] ?: hashMapOf()

        when (model.timePicker) {
            TimePicker.OkButton -> {
                // Runs only after the user moved the hour or minute wheel for this side. A null
                // fromOrTo is treated as FROM throughout this branch.
                if (currentHours[model.fromOrTo ?: CalendarIntention.FROM] != null || currentMinutes[model.fromOrTo
                        ?: CalendarIntention.FROM] != null
                ) {
                    if (!availableHoursPicked.isNullOrEmpty()) {
                        val hoursSelected =
                            availableHoursPicked.firstOrNull { it.fromOrTo == model.fromOrTo }

                        // An untouched wheel keeps the previously stored value for the same side,
                        // or an empty string when there is none, so OK never drops the half the
                        // user left alone.
                        if (currentHours[model.fromOrTo ?: CalendarIntention.FROM] == null) {
                            currentHours[model.fromOrTo ?: CalendarIntention.FROM] =
                                hoursSelected?.time ?: ""
                        }
                        if (currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] == null) {
                            currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] =
                                hoursSelected?.minutes ?: getTheCorrectMinutes(
                                    availableHoursPicked,
                                    currentHours,
                                    currentMinutes,
                                    model.fromOrTo
                                )
                        }
                        // The old entry for this side is taken out before the merged one is added,
                        // so each day keeps at most one FROM and one TO entry. A null
                        // hoursSelected removes nothing.
                        availableHoursPicked.remove(hoursSelected)
                    }

                    val updatedTime = SelectedTimeUserOption(
                        time = currentHours[model.fromOrTo]
                            ?: fetchDefaultTimeSelected(
                                model.dateSysname,
                                TimePicker.Hours,
                                model.fromOrTo ?: CalendarIntention.FROM
                            ),
                        minutes = currentMinutes[model.fromOrTo]
                            ?: fetchDefaultTimeSelected(
                                model.dateSysname,
                                TimePicker.Minutes,
                                model.fromOrTo ?: CalendarIntention.FROM
                            ),
                        fromOrTo = model.fromOrTo ?: CalendarIntention.FROM
                    )

                    // A day with no stored list, or one emptied by the removal above, gets a fresh
                    // list rather than writing into a list that is not stored in the map.
                    if (availableHoursPicked.isNullOrEmpty()) {
                        availableHoursAndAccountDateSelected[model.dateSysname] =
                            mutableListOf(updatedTime)
                    } else {
                        availableHoursPicked.add(updatedTime)
                    }
                    // Saving a time flips the day's radio choice to Time. Clearing both temporary
                    // maps makes the next picker session start from the stored values.
                    availableHoursSelectedButton[model.dateSysname] = RadioButtonSysname.Time
                    tempHoursValue.remove(model.dateSysname)
                    tempMinutesValue.remove(model.dateSysname)
                }

            }

            TimePicker.Hours -> {
                // currentHours may be a fresh map not yet stored. It is put in tempHoursValue only
                // the first time, and later edits change that same map in place.
                currentHours[model.fromOrTo ?: CalendarIntention.FROM] = model.value ?: ""

                if (tempHoursValue[model.dateSysname] == null) {
                    tempHoursValue[model.dateSysname] = currentHours
                }
            }

            TimePicker.Minutes -> {
                // Same first-write rule as for hours, so the minutes map stays shared between
                // calls for the day.
                currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] = model.value ?: ""
                if (tempMinutesValue[model.dateSysname] == null) {
                    tempMinutesValue[model.dateSysname] = currentMinutes
                }
            }

            // Clear drops only the unconfirmed wheel values. Times already saved for the day stay
            // in place.
            TimePicker.Clear -> {
                tempHoursValue.remove(model.dateSysname)
                tempMinutesValue.remove(model.dateSysname)
            }

            else -> {}
        }

    }


    fun fetchAvailabilityLimits(
        mapKey: HashmapSysnames,
    ): SingleChangeLimit {

        // When no sysnames exist for the key, all three periods resolve to null limits.
        val (daily, weekly, monthly) = findTheCorrectDailyWeeklyMonthlySysnames(mapKey)
            ?: run { Triple(null, null, null) }


        // A limit counts only when it is activated. The typed value is used when "other" is
        // selected, otherwise the spinner value. An unparsable value gives null.
        val dailyLimit: Double? = findLimitsFromTheJsonAndCash(daily).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }

        val weeklyLimit: Double? = findLimitsFromTheJsonAndCash(weekly).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }

        val monthlyLimit: Double? = findLimitsFromTheJsonAndCash(monthly).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }


        // A default value that is missing or unparsable falls back to the account's current
        // none-limit value. A deactivated limit sends null.
        val singleWagerValue = if (mapKey == HashmapSysnames.SingleWager) {
            findLimitFromTheJsonAndCashForSingleWager().let { singleWagerLimit ->
                if (singleWagerLimit.isActivated == true) singleWagerLimit.defaultValue?.toDoubleOrNullCustom()
                    ?: cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value?.toDouble() else null
            }
        } else null


        // Only the available-period flow sends day limits. AccountClosureDay is never included,
        // only Monday through Sunday.
        val dayLimitRequest: DetailedLimitValueRequest? = if (mapKey == HashmapSysnames.AvailablePeriod) {
            val allDays = listOf(
                createDailyRequestLimit(DaysSysname.Monday),
                createDailyRequestLimit(DaysSysname.Tuesday),
                createDailyRequestLimit(DaysSysname.Wednesday),
                createDailyRequestLimit(DaysSysname.Thursday),
                createDailyRequestLimit(DaysSysname.Friday),
                createDailyRequestLimit(DaysSysname.Saturday),
                createDailyRequestLimit(DaysSysname.Sunday)
            )
            DetailedLimitValueRequest(dayLimits = allDays)
        } else null


        return SingleChangeLimit(
            dailyLimit = dailyLimit,
            weeklyLimit = weeklyLimit,
            monthlyLimit = monthlyLimit,
            dayOfWeekLimit = dayLimitRequest,
            singleWagerLimit = singleWagerValue
        )

    }


    fun validatePassword(mapKey: HashmapSysnames?): Boolean {
        if (mapKey == null) return false
        // An account-management entry takes precedence. Its check only reports the result and sets
        // no error state.
        return if (cashedChangedUserAccountManagement.containsKey(mapKey)) {
            cashedChangedUserAccountManagement[mapKey]?.passwordValue?.length?.let { value -> value > 0 }
                ?: false

        } else {
            var valid = limitsPassword[mapKey]?.passwordValue?.length?.let { it > 0 } ?: false
            // A limit password that is missing or empty marks the field with the failure text and
            // disables its button. An absent entry is created with an empty password.
            if (!valid) {
                limitsPassword[mapKey] = limitsPassword[mapKey]?.copy(
                    passWordErrorText = R.string.deposit_limit_fail_password,
                    passwordState = ButtonState.STATE_DISABLED
                ) ?: LimitsPassWordMap(
                    passwordValue = "",
                    passWordErrorText = R.string.deposit_limit_fail_password,
                    passwordState = ButtonState.STATE_DISABLED
                )
            }
            valid
        }

    }


    fun extraLimitsValidation(flow: HashmapSysnames): Boolean {
        val dailySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Daily))
        val weeklySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Weekly))
        val monthlySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Monthly))


        // Each period's cached fields are looked up from its own sysname, which comes from the
        // flow paired with Daily, Weekly or Monthly.
        val dailyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(dailySysname)
        val weeklyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(weeklySysname)
        val monthlyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(monthlySysname)

        val dailyLimitResult: Boolean? = dailyLimit?.let { casheData ->
            validateIfItShould(casheData, dailySysname)
        }

        val weeklyLimitResult: Boolean? = weeklyLimit?.let { casheData ->
            validateIfItShould(casheData, weeklySysname)
        }

        val monthlyLimitResult: Boolean? = monthlyLimit?.let { casheData ->
            validateIfItShould(casheData, monthlySysname)
        }


        // All three periods must pass. A period with no cached fields gives null, and null fails
        // the check, so one absent period rejects the whole flow.
        return dailyLimitResult == true && weeklyLimitResult == true && monthlyLimitResult == true
    }


    fun singleWagerValidation(): Boolean {
        // true means the limit is activated but its value is empty. null means the limit is not
        // activated.
        val value = findLimitFromTheJsonAndCashForSingleWager().let { singleWagerCacshedLimits ->
            if (singleWagerCacshedLimits.isActivated == true) singleWagerCacshedLimits.defaultValue.isNullOrEmpty() else null
        }

        return when (value) {
            // An activated limit with an empty value gets the fill-field error, keeping any other
            // fields already stored for the single wager.
            true -> {
                singleWagerMap[HashmapSysnames.SingleWager] =
                    singleWagerMap[HashmapSysnames.SingleWager]?.copy(errorText = R.string.account_details_fill_field)
                        ?: SingleWagerLimit(
                            errorText = R.string.account_details_fill_field
                        )
                false
            }

            // A deactivated single-wager limit needs no value, so it passes.
            null -> true
            else -> !value
        }
    }


}
