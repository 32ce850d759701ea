package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.RadioButtonSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SelectedTimeUserOption
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SingleWagerLimit
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityIrtTopContainer
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.models.account_menu.SingleWagerModel
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import java.util.EnumMap
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import novi.norbevel.library.account.models.limits.LimitTimePeriodOptions
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.Options

// Builds the view models for the availability period, single wager and time-slot account limit screens.
class BaseDetailsAccountsDataFactory {

    fun createAvailablePeriod(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname>,
        tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): AvailabilityPeriodModel {
        // The limit list is built from the noneLimit details; a null wrapper passes null down the
        // chain instead of failing.
        val availabilityPeriodModel = AvailabilityPeriodModel(
            availableHoursModels = createAvailableLimitDateList(
                availableHoursSelectedButton,
                tempHoursValue,
                tempMinutesValue,
                availableHoursAndAccountDateSelected
            )(
                limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue
            ),
            infoMessage = InfoMessageViewModel(
                messageResId = R.string.availability_limits_info_text
            ),
            passwordModel = limitsPassword[HashmapSysnames.AvailablePeriod]?.passwordValue
                ?: "",
            passwordErrorResId = limitsPassword[HashmapSysnames.AvailablePeriod]?.passwordError,
            isExpandable = expandedViews[ExpandCollapseViewSysname.IsAvailableHoursExpand] ?: false,
            updateNotification = createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
                limitsWrapperModel?.userRequests?.availabilityLimitsRequest,
                FlowTriggered.AvailableHours
            ),
            messagesList = responseStatusMessage[HashmapSysnames.AvailablePeriod]?.messages,
            isUpdateSuccessfull = responseStatusMessage[HashmapSysnames.AvailablePeriod]?.status,
            availabilityTitleBtnTxtSysName = limitsPassword[HashmapSysnames.AvailablePeriod]?.saveButtonState
                ?: ButtonState.STATE_DISABLED
        )

        return availabilityPeriodModel
    }

    fun createSingleWager(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        cyExtraInfoView: Boolean = false
    ): SingleWagerModel {
        // Local edits in singleWagerMap win over the server value. With neither, the limit shows
        // as inactive with an empty value.
        val currentValue = limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit
        return SingleWagerModel(
            isLimitActive = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated
                ?: (currentValue?.currentLimit != null),
            isExpandable = expandedViews[ExpandCollapseViewSysname.IsSingleWagerLimitExpand] ?: false,
            value = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue
                ?: currentValue?.currentLimit?.value?.toString() ?: "",
            messagesList = responseStatusMessage[HashmapSysnames.SingleWager]?.messages,
            errorResId = singleWagerMap[HashmapSysnames.SingleWager]?.errorText,
            isUpdateSuccessfull = responseStatusMessage[HashmapSysnames.SingleWager]?.status,
            infoMessages = createInfoMessage(limitsWrapperModel?.limits?.sportsbookWagerLimits),
            userPassword = limitsPassword[HashmapSysnames.SingleWager]?.passwordValue,
            passwordErrorResId = limitsPassword[HashmapSysnames.SingleWager]?.passwordError,
            singleWaggerTitleBtnTxtSysName = limitsPassword[HashmapSysnames.SingleWager]?.saveButtonState
                ?: ButtonState.STATE_DISABLED,
            updateNotification = createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
                limitsWrapperModel?.userRequests?.sportsbookWagerLimitsRequest,
                FlowTriggered.SingleWager
            ),
            isSingleWaggerInLimitsExtrainfo = cyExtraInfoView
        )
    }

    /**
     * Builds a change notification from the first pending limit request, if there is one.
     */
    private fun createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
        requests: List<LimitsRequests>?,
        flow: FlowTriggered
    ): LimitsNotificationChangeViewModel? {
        // Only the first pending request is shown; an empty or null list gives no notification.
        return requests?.firstOrNull()?.let {
            LimitsNotificationChangeViewModel(
                limitValue = it.limit,
                flow = flow,
                isNotificationActive = it.takeAction,
                actionDate = it.actionDate,
                messageType = it.id
            )
        }
    }

    private fun dayAvailability(
        detailsLimitValue: DayLimitsModel?,
        messageResId: Int,
        day: DaysSysname,
        days: EnumMap<DaysSysname, RadioButtonSysname>,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): (EnumMap<DaysSysname, AvailabilityPeriodDateModel>) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> = {
        it[day] = AvailabilityPeriodDateModel(
            errorMessagesResIds = detailsLimitValue.errorMessage(
                messageResId
            ),
            isFirstTimePeriodEnabled = typicalRadioButtonAndTimeCanBeActiveCheckIfViewsCanBeEnabledFunction(
                hours,
                timeUserOption,
                minutes
            )(
                day,
                0
            ).first,
            isSecondTimePeriodEnabled = typicalRadioButtonAndTimeCanBeActiveCheckIfViewsCanBeEnabledFunction(
                hours,
                timeUserOption,
                minutes
            )(
                day,
                0
            ).second,
            timePeriods = createTimeListOptions(
                detailsLimitValue?.limitsTimeSlot?.last(),
                day,
                hours,
                minutes,
                timeUserOption
            ),
            dayOfWeek = day,
            irtTopContainer = AvailabilityIrtTopContainer(
                phraseResId = when (day) {
                    // The when must list every DaysSysname, so a new value fails to compile until
                    // it gets a phrase here.
                    DaysSysname.Everyday -> R.string.all_week_available_hours_text
                    DaysSysname.Weekdays -> R.string.weekdays_available_hours_text
                    DaysSysname.Weekend -> R.string.weekend_available_hours_text
                },
                radioButtons = createRadioButtonList(days)(Pair(detailsLimitValue, day))
            )
        )
        it
    }

    /**
     * Each radio button is enabled by its stored selection for the day. Without one it falls back
     * to whether the server model has a radio selection, and only after that to
     * forcedRadioButtonEnable.
     */
    private fun createRadioButtonList(days: EnumMap<DaysSysname, RadioButtonSysname>, forcedRadioButtonEnable: Boolean = false)
            : (Pair<DayLimitsModel?, DaysSysname>) -> MutableList<Triple<RadioButtonSysname, Int, Boolean>> = {
        val radioButtonList = mutableListOf<Triple<RadioButtonSysname, Int, Boolean>>()
        RadioButtonSysname.values()
            .mapIndexed { index, btn ->
                radioButtonList.add(
                    Triple(
                        btn,
                        radioBtnTxt(btn)(
                            index
                        ).localizedCaption(),
                        setupRadioButtonBasedOnAvailabilityValue(btn)(
                            days,
                            it.second
                        ) ?: it.first?.radioButtonSelected?.toString()
                            ?.isNotNullOrBlank()
                            ?: forcedRadioButtonEnable //falls back to the flag when nothing is selected
                    )
                )
            }
        radioButtonList
    }

    private fun createTimeListOptions(
        limitsTimeSlot: LimitTimePeriodOptions?,
        day: DaysSysname,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): HashMap<CalendarIntention, List<TimePeriodPickerModel>> {

        val timeOptions = HashMap<CalendarIntention, List<TimePeriodPickerModel>>()

        val moreThan = CalendarIntention.FROM
        val lessThen = CalendarIntention.TO
        val tempHours = hours[day]
        val tempMinutes = minutes[day]

        // A "HH:mm" caption becomes ["HH", "mm"]; the end time gates the FROM pickers and the
        // start time gates the TO pickers, so one bound can't cross the other.
        val timeStampEndTime =
            limitsTimeSlot?.endTime?.captionWithConvertCheck()?.split(":")
        val timeStampStartTime = limitsTimeSlot?.startTime?.caption?.split(":")

        val canBeActivatedMoreThenPeriod =
            isTimeSlotValid(tempHours, timeUserOption, day, timeStampEndTime, tempMinutes)
        val canBeActivatedLessThenPeriod = toTimeSlotValidation(
            tempHours,
            timeUserOption,
            day,
            timeStampStartTime,
            tempMinutes
        )

        // FROM must be added before TO because each call appends to the day's timeUserOption list,
        // and readers see the entries in that order.
        addTimeOptions(
            canBeActivatedMoreThenPeriod,
            day,
            limitsTimeSlot?.startTime,
            hours,
            minutes,
            timeUserOption
        )(Pair(timeOptions, moreThan))
        addTimeOptions(
            canBeActivatedLessThenPeriod,
            day,
            limitsTimeSlot?.endTime,
            hours,
            minutes,
            timeUserOption
        )(Pair(timeOptions, lessThen))

        return timeOptions
    }

    private fun addTimeOptions(
        canBeActivatedTimeSlot: (Int) -> Triple<Boolean, Boolean, Boolean>,
        day: DaysSysname,
        limitsTimeSlot: Options?,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): (Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention>) ->
    Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> = pair@ { pair ->

        val timePeriods = ArrayList<TimePeriodPickerModel>()

        val tempHours = hours[day]
        val tempMinutes = minutes[day]
        val tempTimeUserOption = timeUserOption[day]

        // Writes the current limit into the caller's per-day maps as a side effect, so calling
        // this twice for the same day appends a second SelectedTimeUserOption to the day's list. A
        // day with no entry in the maps is skipped silently through the safe calls.
        when (pair.second) {
            CalendarIntention.FROM -> {
                // With no current limit, FROM defaults to 00:00 and TO to 23:59, so an unset slot
                // covers the whole day.
                tempHours?.set(CalendarIntention.FROM, limitsTimeSlot?.caption ?: "00")
                tempMinutes?.set(CalendarIntention.FROM, limitsTimeSlot?.value?.toString() ?: "00")
                tempTimeUserOption?.add(
                    SelectedTimeUserOption(
                        current = limitsTimeSlot?.caption,
                        new = null
                    )
                )
            }
            CalendarIntention.TO -> {
                // The TO side reads captionWithConvertCheck() where FROM reads caption;
                // createTimeListOptions splits the end time the same way, and both must stay
                // matched.
                tempHours?.set(
                    CalendarIntention.TO,
                    limitsTimeSlot?.captionWithConvertCheck() ?: "23"
                )
                tempMinutes?.set(CalendarIntention.TO, limitsTimeSlot?.value?.toString() ?: "59")
                tempTimeUserOption?.add(
                    SelectedTimeUserOption(
                        current = limitsTimeSlot?.captionWithConvertCheck(),
                        new = null
                    )
                )

            }
        }
        // FROM only yields hour 0 and TO only 1..23; in both cases just the last element is kept,
        // so the head entry is one picker built from hour 0 (FROM) or hour 23 (TO), and it shows
        // the current limit caption when there is one.
        val timeRange = when (pair.second) {
            CalendarIntention.TO -> (+1..+23)
            CalendarIntention.FROM -> (0..0)
        }
        val custValueValue = when (pair.second) {
            CalendarIntention.TO -> limitsTimeSlot?.value?.toString() ?: "59"
            else -> limitsTimeSlot?.value?.toString() ?: "00"
        }
        val custValue = when (pair.second) {
            CalendarIntention.TO -> limitsTimeSlot?.captionWithConvertCheck()
            else -> limitsTimeSlot?.caption
        }

        timePeriods.add(
            timeRange.mapIndexed { index, value ->
                addTimePeriodModel(
                    canBeActivatedTimeSlot,
                    custValue ?: "",
                    custValueValue
                )("$value")
            }.last()
        )

        (0..+23).mapIndexed { index, value ->
            switch {
                when (pair.second) {
                    CalendarIntention.FROM -> canBeActivatedTimeSlot(index).third
                    CalendarIntention.TO -> canBeActivatedTimeSlot(index).second
                }
            } ongoing {
                addTimePeriodModel(canBeActivatedTimeSlot, custValue ?: "", custValueValue)("$value")
            } otherwiseOngoingOnFalse { null }
        }.filterNotNull().let { timePeriods.addAll(it) }

        // Replaces any list already held under this intention, so FROM and TO each keep only their
        // latest build.
        pair.first[pair.second] = timePeriods
        pair
    }

    private fun addTimePeriodModel(
        canBeActivatedTimeSlot: (Int) -> Triple<Boolean, Boolean, Boolean>,
        valuePriorityTime: String,
        minutes: String
    ): (String) -> TimePeriodPickerModel = { valueConstant ->
        val value = when (valuePriorityTime.isNullOrBlank()) {
            true -> valueConstant
            else -> valuePriorityTime
        }
        TimePeriodPickerModel(
            value = value,
            minutes = minutes,
            canBeActivatedTimeSlot = canBeActivatedTimeSlot
        )
    }
}
