package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerLimit
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.TimePicker
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import java.util.EnumMap
import java.util.HashMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import novi.norbevel.library.account.models.limits.DetailedLimitValue
import novi.norbevel.library.account.models.limits.LimitTimePeriodOptions
import novi.norbevel.library.account.models.limits.Options

class GamblingDataFactory(private val otherSysname :String,
                          private val createAvailableLimitDateList: (detailsLimitValue: DetailedLimitValue?) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel>) {

    /**
     * AccountClosureDay sits alongside the weekdays so that the closure date can share the same
     * per-day maps as the availability hours.
     */
    enum class DaysSysname{
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,
        AccountClosureDay
    }

    /**
     * The Int is the section to scroll to. The pair is passed to the view model as is, and null
     * means no auto-scroll.
     */
    private var autoScrollToGamblingSection: Pair<Int?, Boolean>? =
        null // int for section

    private var cashedData: AccountDetailsModel? = null
    /**
     * Edits kept per section key until they are sent. The views are rebuilt from these rather than
     * from cashedData alone.
     */
    private val cashedChangedUserAccountManagement = EnumMap<HashmapSysnames, AccountManagementFields>(
        HashmapSysnames::class.java)

    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> = EnumMap<HashmapSysnames, LimitValidationFields>(
        HashmapSysnames::class.java)
    /**
     * A mixed-type store. Readers must check the type, as the withdrawal check does with
     * WithdrawalUserInput.
     */
    private val otherCachedUserSections: HashMap<HashmapSysnames, Any> = hashMapOf()

    // flags
    private val expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean> =
        EnumMap(ExpandCollapseViewSysname::class.java)

    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(
        HashmapSysnames::class.java)

    internal val availableHoursSelectedButton = EnumMap<DaysSysname, RadioButtonSysname>(
        DaysSysname::class.java)

    internal val availableHoursAndAccountDateSelected = EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>(
        DaysSysname::class.java)

    private val singleWagerMap = EnumMap<HashmapSysnames, SingleWagerLimit>(
        HashmapSysnames::class.java)


    //response call
    private val responseStatusMessage =
        EnumMap<HashmapSysnames, ResponseCallMessages>(HashmapSysnames::class.java)

    // temp values
    internal var tempHoursValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String?>?>(
        DaysSysname::class.java)
    internal var tempMinutesValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String?>?>(
        DaysSysname::class.java)

    /**
     * Builds every section from the cached account data plus the pending user edits and expanded
     * flags, then lets the conformer decide the tab order. A null cashedData is passed through, so
     * every section builder has to tolerate it.
     */
    private fun castDataToList(): GamblingAccountViewFactoryModel {
        val accountManagement = getDataFactoryConformer().createAccountManageModelConformer(
            cashedData, cashedChangedUserAccountManagement, expandedViews)

        val accountManagementNew = getDataFactoryConformer().createAccountManageModelConformerNew(               // START ACCOUNT MANAGEMENT NEW
            R.drawable.ic_settings_dark,
            R.string.account_management
        )                                                                                                   // END ACCOUNT MANAGEMENT NEW

        val responsibleGambling = getDataFactoryConformer().createLimitsAccountModelConformer(
            cashedData, limitsPassword, responseStatusMessage,
            expandedViews, cashedChangedUserLimits)

        val availabilityLimit = getDataFactoryConformer().createAvailabilityLimitsModelConformer(
            cashedData?.limitsWrapperModel, limitsPassword, expandedViews,
            responseStatusMessage, availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected)

        val casinoSettings = getDataFactoryConformer().createCasinoAccountModelConformer(
            findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval),
            findSelectedPlaytimeValue(cashedData?.realityCheckInterval),
            otherCachedUserSections, expandedViews,
            getCasinoSettingsListReminder(),
            getCasinoSettingsListTimer())

        val withdrawalSettings = getDataFactoryConformer().createWithdrawSettingsModelConformer(
            cashedData, otherCachedUserSections, expandedViews)

        val singleWagerModel = getDataFactoryConformer().createSingleWagerModelConformer(
            cashedData?.limitsWrapperModel, singleWagerMap, expandedViews, responseStatusMessage, limitsPassword
        )

        val responsibleGamblingTabViews = getDataFactoryConformer().getResponsibleGamblingTabViewsOrder(
            responsibleGambling, accountManagement,
            accountManagementNew,
            availabilityLimit,
            singleWagerModel,
            casinoSettings, withdrawalSettings)

        return norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel(
            responsibleGamblingTabViews,
            autoScrollToGamblingSection)

    }


    /**
     * The save button state should change only once disable has been clicked and no time is
     * remaining. Any remaining time blocks it even after disable is clicked. Nulls count as false,
     * and any other stored type gives false.
     */
    private fun shouldChangeSaveButtonStateWithdrawalSettings(): Boolean {
        val value = otherCachedUserSections[HashmapSysnames.Withdrawal]
        if (value is WithdrawalUserInput) {
            return if (value.hasTimeRemaining == true) {
                false
            } else if (value.isDisableClicked == true) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Combines the limit type (first) with the period that triggered the flow (second) into the
     * specific per-period key. For example, (DepositLimits, Weekly) gives DepositLimitsWeekly.
     * Returns null when the trigger is null, when the type is not a limit type, or when the period
     * does not apply to that type.
     */
    private fun fechExactSysnameOfLimits(it: Pair<HashmapSysnames?, InnerFlowTriggered?>): HashmapSysnames? {
        var limitNameSysname: HashmapSysnames? = null
        val currentLimitType: HashmapSysnames? = it.first // type Loss, Deposit etc
        val triggeredBy: InnerFlowTriggered? = it.second  // Daily, Weekly etc
        if (triggeredBy == null) return null
        when (currentLimitType) {
            HashmapSysnames.DepositLimits -> {
                when (triggeredBy) {
                    InnerFlowTriggered.Daily -> {
                        limitNameSysname = HashmapSysnames.DepositLimitsDaily
                    }
                    InnerFlowTriggered.Weekly -> {
                        limitNameSysname = HashmapSysnames.DepositLimitsWeekly
                    }
                    InnerFlowTriggered.Monthly -> {
                        limitNameSysname = HashmapSysnames.DepositLimitsMonthly
                    }
                    else -> {

                    }
                }
            }
            HashmapSysnames.LossLimits -> {
                when (triggeredBy) {
                    InnerFlowTriggered.Daily -> {
                        limitNameSysname = HashmapSysnames.LossLimitsDaily
                    }
                    InnerFlowTriggered.Weekly -> {
                        limitNameSysname = HashmapSysnames.LossLimitsWeekly
                    }
                    InnerFlowTriggered.Monthly -> {
                        limitNameSysname = HashmapSysnames.LossLimitsMonthly
                    }
                    else -> {

                    }
                }
            }
            HashmapSysnames.StakeLimits -> {
                when (triggeredBy) {
                    InnerFlowTriggered.Daily -> {
                        limitNameSysname = HashmapSysnames.StakeLimitsDaily
                    }
                    InnerFlowTriggered.Weekly -> {
                        limitNameSysname = HashmapSysnames.StakeLimitsWeekly
                    }
                    InnerFlowTriggered.Monthly -> {
                        limitNameSysname = HashmapSysnames.StakeLimitsMonthly
                    }
                    else -> {

                    }
                }
            }
            HashmapSysnames.TimeLimits -> {
                when (triggeredBy) {
                    InnerFlowTriggered.Daily -> {
                        limitNameSysname = HashmapSysnames.TimeLimitsDaily
                    }
                    InnerFlowTriggered.Weekly -> {
                        limitNameSysname = HashmapSysnames.TimeLimitsWeekly
                    }
                    InnerFlowTriggered.Monthly -> {
                        limitNameSysname = HashmapSysnames.TimeLimitsMonthly
                    }
                    else -> {

                    }
                }
            }
            // Account closure maps to a single key and ignores the Daily/Weekly/Monthly periods.
            HashmapSysnames.AccountClosure -> {
                when (triggeredBy) {
                    InnerFlowTriggered.AccountClosure -> {
                        return HashmapSysnames.AccountClosureDurationOptions
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
        return limitNameSysname

    }

    /**
     * The "other" entry uses otherSysname as its sysname, so it can be told apart from real option
     * values, which use the option value as their sysname.
     */
    private fun setSpinnerLimitOther(): SpinnerLimit {
        return SpinnerLimit(
            currentLimitCaptionRes = R.string.other_item,
            currentLimitValueNonCaption = "2132084623",
            currentLimitSysname = otherSysname,
        )
    }

    private fun createSpinnerLimit(currentLimit: Options?): SpinnerLimit {
        return SpinnerLimit(
            currentLimitValue = currentLimit?.caption,
            currentLimitValueNonCaption = currentLimit?.value?.toString(),
            currentLimitSysname = currentLimit?.value?.toString()

        )
    }

    private fun dayAvailability(detailsLimitValue: DayLimitsModel,
                                dateValue: Int,
                                dateSysname: DaysSysname): (EnumMap<DaysSysname, AvailabilityPeriodDateModel>) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> {
        return { previousDate ->

            val spinnerLimits = detailsLimitValue.options?.map {
                createSpinnerLimit(it)
            }
            val spinnerLimitsList = mutableListOf<SpinnerLimit>()
            // Order matters for the spinner. The current stake limit comes first, then the offered
            // options, and "other" is always added last. A current value that also appears among
            // the options will be listed twice.
            detailsLimitValue.currentValue?.stakeLimit?.let {
                spinnerLimitsList.add(createSpinnerLimit(it))
            }
            if (spinnerLimits != null) {
                spinnerLimitsList.addAll(spinnerLimits)
            }
            spinnerLimitsList.add(setSpinnerLimitOther())

            val timeListOptions = createTimeListOptions(detailsLimitValue.timePeriod, dateSysname)
            // The map is copied before one day is written, so the previous state passed in is
            // never mutated. Chained results build up one day at a time.
            val currentListState = EnumMap<DaysSysname, AvailabilityPeriodDateModel>(previousDate)

            currentListState[dateSysname] = AvailabilityPeriodDateModel(
                currentLimitValue = detailsLimitValue.currentValue?.timeLimit?.value.toString(),
                currentFormatedLimitValue = detailsLimitValue.currentValue?.timeLimit?.formatViaHyphen(),
                limits = spinnerLimitsList,
                labelCaption = dateValue,
                timeListOptions = timeListOptions,
                selectedFroCalendarOption = fetchDefaultTimeSelected(dateSysname, TimePicker.Hours, CalendarIntention.FROM),
                selectedToCalendarOption = fetchDefaultTimeSelected(dateSysname, TimePicker.Hours, CalendarIntention.TO)
            )
            currentListState
        }
    }

     /**
      * Builds the FROM and TO option lists for one day. Each list is filtered against the opposite
      * boundary, so a start can never come after the end.
      */
     internal fun createTimeListOptions(limitsTimeSlot: LimitTimePeriodOptions?, dateSysname: DaysSysname): HashMap<CalendarIntention, MutableList<TimePeriodPickerModel>> {
        val timeListOptions = hashMapOf<CalendarIntention, MutableList<TimePeriodPickerModel>>()
        val tempHoursValues = this.tempHoursValue[dateSysname]
        val tempMinutesValue =  this.tempMinutesValue[dateSysname]
        // Only the end time goes through captionWithConvertCheck, while the start time uses its
        // raw caption. Both are split as "HH:mm", with index 0 holding the hour and index 1 the
        // minutes.
        val endTimeParts = limitsTimeSlot?.endTime?.captionWithConvertCheck()?.split(":")
        val startTimeParts = limitsTimeSlot?.startTime?.caption?.split(":")

        // a start hour stays valid up to the chosen end time, or else the limit's end time
        val isTimeSlotValid: (String) -> Boolean = { hour ->
            val endHour = (tempHoursValues?.get(CalendarIntention.TO) ?: endTimeParts?.getOrNull(0))?.toIntOrNull()
            val endMinutes = (tempMinutesValue?.get(CalendarIntention.TO) ?: endTimeParts?.getOrNull(1))?.toIntOrNull()
            val hourValue = hour.toIntOrNull()
            when {
                // An unparsable hour or a missing end leaves every option selectable instead of
                // hiding them all.
                hourValue == null || endHour == null -> true
                // When the candidate hour equals the end hour, it stays selectable only if the end
                // has minutes past the hour. For example, with an end of 18:30, hour 18 is
                // allowed; with an end of 18:00, hour 18 is rejected because no minute would be
                // left before the end.
                hourValue == endHour -> endMinutes != 0
                else -> hourValue < endHour
            }
        }

        // an end hour stays valid from the chosen start time, or else the limit's start time
        val toTimeSlotValidation: (String) -> Boolean = { hour ->
            val startHour = (tempHoursValues?.get(CalendarIntention.FROM) ?: startTimeParts?.getOrNull(0))?.toIntOrNull()
            val hourValue = hour.toIntOrNull()
            hourValue == null || startHour == null || hourValue >= startHour
        }

        // The FROM list is filled before the TO list. Each call gets its own validator and the
        // limit's own boundary time, and both write into the same map under different keys.
        addTimeOptions(isTimeSlotValid, dateSysname, limitsTimeSlot?.startTime)(Pair(timeListOptions, CalendarIntention.FROM))

        addTimeOptions(toTimeSlotValidation, dateSysname, limitsTimeSlot?.endTime)(Pair(timeListOptions, CalendarIntention.TO))

        return timeListOptions
    }

    private fun fetchDefaultTimeSelected(dateSysname:DaysSysname, timePicker:TimePicker, fromOrTo:CalendarIntention):String{
        // The let runs even when the chain is null, so the lookup still calls
        // createAvailableLimitDateList with null, and a missing selection yields the text "null"
        // rather than an empty string, because toString is applied to the nullable result.
        return cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue.let {
            var timePeriod= createAvailableLimitDateList.invoke(it)[dateSysname]

            timePeriod?.timeListOptions?.get(fromOrTo)?.find {
                it.isTimeSelected == true
            }.let{result->
                if (timePicker== TimePicker.Hours){
                    result?.time
                }else{
                    result?.minutes
                }
            }
        }.toString()
    }

}
