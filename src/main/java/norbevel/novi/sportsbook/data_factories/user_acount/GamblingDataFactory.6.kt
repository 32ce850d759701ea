package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.managers.CalendarIntention
import java.util.EnumMap
import java.util.HashMap
import novi.norbevel.library.account.models.AccountDetailsModel

class GamblingDataFactory constructor(private val getString: (Int) -> String,
                                      private val dateFormatter: (String) -> Int,
                                      private val setTheDate: (String) -> String,
                                      private val mandatoryError: (HashmapSysnames) -> Int?) {

    private var autoScrollToGamblingSection : Pair<Int?, Boolean?>? = null
    private var cashedData: AccountDetailsModel? = null
    private var spinnerinfRow: String? = null
    private val otherCachedUserSections: HashMap<HashmapSysnames, Any?> = hashMapOf()

    private val expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean> = EnumMap(
        ExpandCollapseViewSysname::class.java)

    private val limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap?> = EnumMap(HashmapSysnames::class.java)

    fun mandatoryLimitsVerification(dayLimitSysname: HashmapSysnames?,
                                    weekLimitSysname: HashmapSysnames?,
                                    monthLimitSysname: HashmapSysnames?,
                                    validationMessageSysname: HashmapSysnames?): Boolean {
        // A null sysname or a limit not found counts as not mandatory, since only an explicit true
        // passes.
        val isDayLimitMandatory = findLimitsFromTheJsonAndCash(dayLimitSysname)?.isActivated == true
        val isWeekLimitMandatory = findLimitsFromTheJsonAndCash(weekLimitSysname)?.isActivated == true
        val isMonthLimitMandatory = findLimitsFromTheJsonAndCash(monthLimitSysname)?.isActivated == true

        val doesAnyOfLimitMandatory =  isDayLimitMandatory || isWeekLimitMandatory || isMonthLimitMandatory

        // Records the mandatory error only when none of the three limits is activated; an existing
        // entry keeps its other fields and only its value is replaced, otherwise a new entry
        // starts with an empty first field.
        if (!doesAnyOfLimitMandatory && validationMessageSysname != null) {
            limitsPassword[validationMessageSysname] =
                limitsPassword[validationMessageSysname]?.copy(value = mandatoryError(validationMessageSysname))
                    ?: LimitsPassWordMap("", mandatoryError(validationMessageSysname))
        }

             return doesAnyOfLimitMandatory
    }

    fun postData() = castDataToList()

    fun fetchWithdrawData(): Boolean? {
        val shouldMandatorilyDisableWithdraws =
            otherCachedUserSections[
                    HashmapSysnames.Withdrawal]
                        as? WithdrawalUserInput


        // Yields null unless the user has touched the disable toggle and the cached account says
        // whether withdraws can be cancelled; otherwise true only when disable was clicked and
        // cancelling is not already allowed.
        return if(shouldMandatorilyDisableWithdraws?.isDisableClicked != null) {
                val withdrawsDbInput = cashedData?.withdrawSettingsWrapperModel
                    ?.changeWithdrawSettingsModel?.isAbleToCancelWithdraws

            if (withdrawsDbInput != null
                ) {shouldMandatorilyDisableWithdraws.isDisableClicked && !withdrawsDbInput }
            else null
        }else null
    }

    fun getCasinoSelected(flowTriggered: FlowTriggered): String? {
        val selectedCasinoValueUserInput = otherCachedUserSections[fetchRightSysnameForPassword(flowTriggered)]
            as? CasinoSettingsUserInput
            // Because of .let rather than ?.let, the lookup runs even with no cached input; find
            // then compares captions against null, so a caption that is itself null would match.
            return selectedCasinoValueUserInput?.userSelection.let { selected ->
                getCasinoSettingsListReminder().find{ it.caption == selected }?.let{
                    it.value?.toString()
                }
            }
    }


    fun getRealityCheckSelected(flowTriggered: FlowTriggered): String? {
        val selectedRealityCheckValueUserInput = otherCachedUserSections[fetchRightSysnameForPassword(flowTriggered)]
            as? CasinoSettingsUserInput
        // Same as the casino reminder: .let runs on a null selection too, so the timer list is
        // searched for a null caption.
        return selectedRealityCheckValueUserInput?.userSelection.let { selected ->
            getCasinoSettingsListTimer().find{ it.caption == selected }?.let{
                it.value?.toString()
            }
        }
    }


    private fun getTheCorrectMinutes(
        model: List<SelectedTimeUserOption>,
        hours: HashMap<CalendarIntention, String>,
        minutes: HashMap<CalendarIntention, String>,
        calendar: CalendarIntention?//to
    ) = if (
            model.find { sel -> sel.fromOrTo == getOppositeCalendarValues(calendar ?: CalendarIntention.TO) }?.time ==
                hours[calendar ?: CalendarIntention.TO] &&
                calendar != CalendarIntention.FROM
        ) {"30"}
         else {"00"}

    private fun getOppositeCalendarValues(calendar: CalendarIntention) =
        if (calendar == CalendarIntention.FROM) CalendarIntention.TO else CalendarIntention.FROM

    fun cashUseFullData(data: AccountDetailsModel) {
        with(data) {
            // Keeps only the five fields this factory reads, so later reads see the snapshot taken
            // here, not later changes to the full model.
            cashedData = AccountDetailsModel(
                realityCheckInterval = realityCheckInterval,
                accountManagementOptions = accountManagementOptions,
                limitsWrapperModel = limitsWrapperModel,
                mtRealityCheckInterval = mtRealityCheckInterval,
                withdrawSettingsWrapperModel = withdrawSettingsWrapperModel
            )
        }
    }

    fun updateSpinnerOtherValueToCorrectLanguage(inf: String) {
        this.spinnerinfRow = inf
    }

    fun updateCollapseViews(data: Pair<FlowTriggered, Boolean>) {
        if(data.second)
            // Collapsing removes the key instead of storing false, so only expanded sections are
            // present in the map.
            fetchRightSysnameForCollapse(data.first)?.let { expandedViews[it] = true }
        else
            fetchRightSysnameForCollapse(data.first)?.let {
                expandedViews.remove(it)
            }
    }

    fun updateAvailableHours(daySysname: DaysSysname?): (Pair<HashmapSysnames?, RadioButtonSysname?>) -> HashmapSysnames? {
        // The returned lambda always reports AvailablePeriod as the changed section, whichever
        // sysname was passed in.
        return { (sysname, radioButtonSysname) ->

            val availableHoursAsDb =
                otherCachedUserSections[HashmapSysnames.AvailablePeriod]
                        // Starts from an empty model when nothing is cached yet or the cached
                        // value is of another type.
                        as? AvailableHoursModel ?: AvailableHoursModel()


            when (sysname) {
                HashmapSysnames.AvailablePeriod ->
                    availableHoursAsDb.historyHashmap.let {
                        val timeAvailabilityDay =
                            it[daySysname?.name] ?: TimeSetterResponse()

                        val userInputRadioButton =
                            when (radioButtonSysname) {
                                // Yes and No reset the day to a 00:00 FROM entry and differ only
                                // in isAvailable; any other choice keeps the day's current entry.
                                RadioButtonSysname.Yes ->
                                    TimeSetterResponse(hourDigit = "00", hourCaption = "00:00",
                                        minuteDigit = "00", minuteCaption = "00",
                                        fromOrTo =
                                        CalendarIntention.FROM,
                                            isAvailable = true)

                                RadioButtonSysname.No ->
                                    TimeSetterResponse(hourDigit = "00", hourCaption = "00:00",
                                        minuteDigit = "00", minuteCaption = "00",
                                        fromOrTo =
                                        CalendarIntention.FROM,
                                            isAvailable = false)

                                else -> timeAvailabilityDay
                            }
                        val updatedDay =
                            time(timeAvailabilityDay, userInputRadioButton)

                        // Rebuilds the map without the day's old entry and then adds the updated
                        // one, so each day keys at most one entry; a null day keys under null.
                        val filter = it.filter { entry ->
                            entry.key != daySysname?.name
                        }.toMutableMap<String?, TimeSetterResponse>()

                        filter[daySysname?.name] =
                            updatedDay
                        otherCachedUserSections[HashmapSysnames.AvailablePeriod] =
                            AvailableHoursModel(filter as HashMap<String, TimeSetterResponse>)
                    }

                else -> otherCachedUserSections[HashmapSysnames.AvailablePeriod] =
                    AvailableHoursModel()
            }
            HashmapSysnames.AvailablePeriod
        }
    }

    fun getAccountManagementOptions()= cashedData?.accountManagementOptions


    /**
     * Flows not listed here have no cached section and return null, which callers must allow for.
     */
    fun fetchRightSysnameForPassword(flow: FlowTriggered):
            HashmapSysnames?{
        return when (flow) {
            FlowTriggered.TimeOut -> HashmapSysnames.TimeOut
            FlowTriggered.SelfExclusion -> HashmapSysnames.SelfExclusion
            FlowTriggered.AccountClosure -> HashmapSysnames.AccountClosure
            FlowTriggered.DepositLimits -> HashmapSysnames.DepositLimits
            FlowTriggered.LossLimits -> HashmapSysnames.LossLimits
            FlowTriggered.TimeLimits -> HashmapSysnames.TimeLimits
            FlowTriggered.StakeLimit -> HashmapSysnames.StakeLimits
            FlowTriggered.SingleWager -> HashmapSysnames.SingleWager
            FlowTriggered.AvailableHours -> HashmapSysnames.AvailablePeriod
            FlowTriggered.CasinoPlayTimeReminder -> HashmapSysnames.CasinoPlayTimeReminder
            FlowTriggered.CasinoRealityCheck -> HashmapSysnames.CasinoRealityCheck
            FlowTriggered.Withdrawal -> HashmapSysnames.Withdrawal
            else -> null
        }
    }

    fun handleAccountManagementBsCallback() : (AccountManagementBsCTA?) -> Unit {
        return { action ->
            val flow = FlowTriggered.values().find { it.name == action?.name }
                flow?.let {
                    // Clearing first leaves only the triggered section expanded.
                    expandedViews.clear()
                    updateCollapseViews(it to true)
                    autoScrollToTriggeredFlowSection(it)
                }
        }
    }

    fun clearTheFlow(flow: HashmapSysnames?) {
        flow?.let {
            otherCachedUserSections.remove(it)
        }
    }

    private fun autoScrollToTriggeredFlowSection(flow: FlowTriggered) {
        // The Boolean flips on every trigger, starting at true, so consecutive requests for the
        // same section still differ and each one counts as a new scroll event.
        autoScrollToGamblingSection = dataFactoryConformer.getResponsibleGamblingAutoScrollState(flow) to
                if(autoScrollToGamblingSection?.second != null)
                    !autoScrollToGamblingSection?.second!!
                else
                    true
    }

    /**
     * Returns an empty caption when no option has this value, including when the value is null and
     * no option has a null value.
     */
    private fun findSelectedPlaytimeValue(integer: Int?)=
        getCasinoSettingsListReminder().find{ it.value == integer}?.caption ?: ""

    private fun findSelectedRealityCheckValue(integer: Int?)=
        getCasinoSettingsListTimer().find{ it.value == integer}?.caption ?: ""

    private fun fetchRightSysnameForCollapse(flow: FlowTriggered):
            ExpandCollapseViewSysname?{
        return when (flow) {
            FlowTriggered.TimeOut -> ExpandCollapseViewSysname.IsTimeOutExpand
            FlowTriggered.SelfExclusion -> ExpandCollapseViewSysname.IsSelfExclusionExpand
            FlowTriggered.AccountClosure -> ExpandCollapseViewSysname.IsAccountClosureExpand
            FlowTriggered.DepositLimits -> ExpandCollapseViewSysname.IsDepositLimitExpand
            FlowTriggered.LossLimits -> ExpandCollapseViewSysname.IsLossLimitExpand
            FlowTriggered.TimeLimits -> ExpandCollapseViewSysname.IsTimelimitExpand
            FlowTriggered.StakeLimit -> ExpandCollapseViewSysname.IsStakeLimitsExpand
            FlowTriggered.SingleWager -> ExpandCollapseViewSysname.IsSingleWagerLimitExpand
            FlowTriggered.AvailableHours -> ExpandCollapseViewSysname.IsAvailableHoursExpand
            FlowTriggered.CasinoRealityCheck -> ExpandCollapseViewSysname.IsCasinoRealityCheckExpand
            FlowTriggered.CasinoPlayTimeReminder -> ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand
            FlowTriggered.Withdrawal -> ExpandCollapseViewSysname.IsWithdrawalExpand
            else -> null
        }
    }

    enum class RadioButtonSysname{
        Yes,No, Time
    }

    enum class DaysSysname{
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday ,
        Sunday,
        /**
         * Not a weekday; keep it in mind when iterating over all values.
         */
        AccountClosureDay

    }
}
