package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ChangePasswordUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DetailedLimitValue
import novi.norbevel.library.account.models.limits.Options
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.RadioButtonSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SelectedTimeUserOption
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SingleWagerLimit
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.models.account_menu.SingleWagerModel
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import novi.norbevel.library.account.models.limits.LimitTimePeriodOptions
import novi.norbevel.library.account.models.limits.LimitsRequests
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CommunicationSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.PrivacySettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
import norbevel.novi.sportsbook.models.account_menu.CommunicationSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ComposeCheckBoxModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.dp
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.ContactSettingsWrapperModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.Option
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.UserWithdrawalsCancellationSettingsModel
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import com.zendesk.util.CollectionUtils
import novi.norbevel.library.account.models.limits.Limits
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerModelLimits
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsInnerModel
import norbevel.novi.sportsbook.models.account_menu.UserNameModel
import novi.norbevel.library.account.models.limits.SingleLimit
import norbevel.novi.sportsbook.utils.extensions.curriedChain

/**
 * Open so that a subclass can replace the open builders, such as createCasinoAccountModel,
 * createDepositLimits, createLossLimits or createInnerFilters, and keep the shared helpers.
 * Besides constants, an instance holds only currentIndex, so one factory can build every account
 * section. The maps passed in belong to the caller and carry cached user input from one build to
 * the next.
 */
open class BaseDetailsAccountsDataFactory {

    /**
     * Pagination position of the complaints list. It is null until createComplaintsModel has run
     * once, and after that it is the value that call left in its model's currentIndex. It is read
     * back through returnCurrentIndexValue.
     */
    private var currentIndex: Int? = null

    /**
     * Value of the extra custom-amount spinner entry built by setSpinnerLimitOther.
     * initSpinnerData appends that entry after the server options, so the entry can be recognised
     * by this value.
     */
    private val otherSysname: String = "Other"

    /**
     * Hour labels for the time pickers: 25 entries where index i holds i written with two digits.
     * For example, listOfTime[7] is "07" and listOfTime[24] is "24", so a caller can index by hour
     * number directly.
     */
    internal val listOfTime =
        listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19", "20", "21", "22", "23", "24")

    // Maps a triggered inner flow to the index it refers to
    val machFlowWithServerState: (InnerFlowTriggered) -> Int = MachFlowWithServerStateLambda

    /**
     * Returns a function rather than a map, so the server day limits are supplied later;
     * createAvailablePeriod calls it right away with the none-limit detailed value. The four
     * cached maps are only passed on to dayAvailability, and every day receives the same
     * instances.
     */
    private fun createAvailableLimitDateList(availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>,
                                                     tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
                                                     tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
                                                     availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname, MutableList<GamblingDataFactory.SelectedTimeUserOption>>): (value: DetailedLimitValue?) -> EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel> {

        // The returned function creates a new EnumMap on each call, so two builds never share a
        // result map. A null value gives each day a null DayLimitsModel, and the day builders then
        // have only the cached maps to work from.
        return { value: DetailedLimitValue? ->
        val mapData = EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel>(GamblingDataFactory.DaysSysname::class.java)
            // Each day's mapper is chained so that all days are written into the same map
            (dayAvailability(value?.monday, R.string.dayMonday, GamblingDataFactory.DaysSysname.Monday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.tuesday, R.string.dayTuesday, GamblingDataFactory.DaysSysname.Tuesday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.wednesday, R.string.dayWednesday, GamblingDataFactory.DaysSysname.Wednesday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.thursday, R.string.dayThursday, GamblingDataFactory.DaysSysname.Thursday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.friday, R.string.dayFriday, GamblingDataFactory.DaysSysname.Friday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.saturday, R.string.daySaturday, GamblingDataFactory.DaysSysname.Saturday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.sunday, R.string.daySunday, GamblingDataFactory.DaysSysname.Sunday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected)
            ).invoke(mapData)
            // Returned after all seven day builders have run on it. Because this is an EnumMap,
            // iterating it follows the DaysSysname declaration order, not the order in which
            // entries were added.
            mapData
    }
}

    /**
     * Last pagination index stored by createComplaintsModel, or null before the first complaints
     * page was built.
     */
    fun returnCurrentIndexValue(): Int? = currentIndex

    /**
     * Looks up the play time and reality check input and keeps each one only when it is a
     * CasinoSettingsUserInput; a value of any other type under those keys counts as no input. The
     * reminder item comes first in the list and uses casinoSettingsListReminder. The reality check
     * comes second and uses casinoSettingsListTimer. Missing expand flags become false in the
     * inner builders.
     */
    open fun createCasinoAccountModel(selectedValueRealityCheck: String?, selectedValuePlaytime: String?,
                                   userInputs: HashMap<HashmapSysnames, Any>,
                                   expandViews:  EnumMap<ExpandCollapseViewSysname, Boolean>,
                                   casinoSettingsListReminder: List<Options>,
                                   casinoSettingsListTimer: List<Options>
    ) = userInputs[HashmapSysnames.CasinoPlayTimeReminder].takeIf{ anyValue -> anyValue is CasinoSettingsUserInput}.let { anyValue ->
        userInputs[HashmapSysnames.CasinoRealityCheck].takeIf{ anyValueRealityCheck -> anyValueRealityCheck is CasinoSettingsUserInput}.let {anyValueRealityCheckUserInput ->
            expandViews[ExpandCollapseViewSysname.IsCasinoRealityCheckExpand].let { expandRealityCheck ->
                expandViews[ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand].let { expandPlayTime ->
                    CasinoSettingsModel (listOf(
                        createCasinoPlayTimerReminder(expandPlayTime, selectedValuePlaytime,
                            anyValue as? CasinoSettingsUserInput,casinoSettingsListReminder),
                        createCasinoRealityCheck(expandRealityCheck, selectedValueRealityCheck, anyValueRealityCheckUserInput as? CasinoSettingsUserInput, casinoSettingsListTimer))
                    )
                }
            }
        }
    }

    /**
     * With a null account model, details is null rather than an empty list. With a model, all ten
     * rows are produced in this order, and a missing field is shown as an empty string; a null
     * city, for example, gives the pair (account_details_city, "").
     */
    open fun createPersonalInfoModel(accountDetailsModel: AccountDetailsModel?) =
        PersonalDetailsModel(titleValue = R.string.account_details_personal_data_title, details =  accountDetailsModel?.let { accountModel ->
            listOf(Pair(R.string.account_details_gender, accountModel.gender ?: ""),
                Pair(R.string.account_details_country, accountModel.country ?: ""),
                Pair(R.string.account_details_first_name, accountModel.firstName ?: ""),
                Pair(R.string.account_details_last_name, accountModel.lastName ?: ""),
                Pair(R.string.account_details_city, accountModel.city ?: ""),
                Pair(R.string.account_details_birthdate, accountModel.birthDate ?: ""),
                Pair(R.string.account_details_address, accountModel.address ?: ""),
                Pair(R.string.account_details_email, accountModel.email ?: ""),
                Pair(R.string.account_details_postal_code, accountModel.postCode ?: ""),
                Pair(R.string.mobile, accountModel.phone?:""))
        })

    /**
     * Combines the user name with the change password form cached under ChangePassword. Error
     * states and messages treat missing input differently. With oldPassword null (nothing typed
     * yet), currentPasswordErrorState is false but currentPasswordError is already
     * account_details_fill_field; with "" both are set. A blank "  " sets only the message,
     * because the message follows isNullOrBlank and the state follows isEmpty.
     * confirmPasswordError shows the fill-field text until oldPassword is filled, and only then
     * the validation message.
     */
    fun createAccountModel(accountDetailsModel: AccountDetailsModel?, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =
        userInputs[HashmapSysnames.ChangePassword].let { anyObject -> (anyObject as? ChangePasswordUserInput).let { changePasswordUserInput ->
            expandViews[ExpandCollapseViewSysname.IsChangePasswordExpand].let { isExpanded ->
                PlayerAccountModel(usernameModel = createUserNameModel(accountDetailsModel),
                        changePasswordModel = ChangePasswordModel(
                                isViewExpand = isExpanded == true,
                                currentPassword = changePasswordUserInput?.oldPassword ?: "",
                                currentPasswordErrorState = changePasswordUserInput?.oldPassword?.isEmpty() == true,
                                newPassword = changePasswordUserInput?.newPassword ?: "",
                                confirmPasswordError = if (changePasswordUserInput?.oldPassword.isNullOrBlank()) R.string.account_details_fill_field else changePasswordUserInput?.validationMessage,
                                newPasswordErrorState = changePasswordUserInput?.newPassword?.isEmpty() == true,
                                currentPasswordError = if (changePasswordUserInput?.oldPassword.isNullOrBlank()) R.string.account_details_fill_field else null,
                                confirmPasswordErrorState = changePasswordUserInput?.oldPassword?.isEmpty() == true || changePasswordUserInput?.validationMessage != null,
                                newPasswordError = if (changePasswordUserInput?.newPassword.isNullOrBlank()) R.string.account_details_fill_field else null,
                                confirmPassword = changePasswordUserInput?.newRetypePassword ?: "",
                                callResponseIsSuccessful = changePasswordUserInput?.networkCallSuccess == true,
                                callResponseMessage = changePasswordUserInput?.netWorkCallMessage,
                                saveButtonState = changePasswordUserInput?.saveButtonState ?: ButtonState.STATE_DISABLED))
            }
        }
    }

    // Builds the view models for the availability period, single wager and time-slot account limit screens.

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
        // Every field keyed by HashmapSysnames.AvailablePeriod reads the caller's maps, so the
        // model shows the last stored password, response and button state. The day list comes from
        // the none-limit availability value of the server limits, which is null when any link of
        // that chain is missing.
        val availabilityPeriodModel = AvailabilityPeriodModel(
            daysList = createAvailableLimitDateList(
                availableHoursSelectedButton,
                tempHoursValue,
                tempMinutesValue,
                availableHoursAndAccountDateSelected
            )(
                limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue
            ),
            infoMessageView = InfoMessageViewModel(
                infoMessage = R.string.availability_limits_info_text
            ),
            passwordValue = limitsPassword[HashmapSysnames.AvailablePeriod]?.passwordValue
                ?: "",
            passwordValueError = limitsPassword[HashmapSysnames.AvailablePeriod]?.passwordError,
            isExpand = expandedViews[ExpandCollapseViewSysname.IsAvailableHoursExpand] ?: false,
            limitsNotificationChangeViewModel = createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
                limitsWrapperModel?.userRequests?.availabilityLimitsRequest,
                FlowTriggered.AvailableHours
            ),
            callResponseMessage = responseStatusMessage[HashmapSysnames.AvailablePeriod]?.messages,
            callResponseSuccess = responseStatusMessage[HashmapSysnames.AvailablePeriod]?.status,
            buttonState = limitsPassword[HashmapSysnames.AvailablePeriod]?.saveButtonState
                ?: ButtonState.STATE_DISABLED
        )

        return availabilityPeriodModel
    }

    /**
     * cyExtraInfoView is passed straight through to the model; callers that omit it get false.
     */
    fun createSingleWager(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        cyExtraInfoView: Boolean = false
    ): SingleWagerModel {
        // The current wager limit is read from the none-limit entry of the sportsbook wager
        // limits. It is null when the wrapper, its limits or that entry is missing.
        val currentValue = limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit
        // Cached input wins over the server. isLimitActive is the cached isActivated, or else true
        // only when a current limit exists. defaultBetValue is the cached text, else the current
        // limit's value as text, else "". Example: with no cache and a current limit of value 50,
        // the limit is active and the text is "50".
        return SingleWagerModel(
            isLimitActive = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated
                ?: (currentValue?.currentLimit != null),
            isLimitExpanded = expandedViews[ExpandCollapseViewSysname.IsSingleWagerLimitExpand] ?: false,
            defaultBetValue = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue
                ?: currentValue?.currentLimit?.value?.toString() ?: "",
            callResponseMessage = responseStatusMessage[HashmapSysnames.SingleWager]?.messages,
            defaultBetValueErrorText = singleWagerMap[HashmapSysnames.SingleWager]?.errorText,
            callResponseSuccess = responseStatusMessage[HashmapSysnames.SingleWager]?.status,
            infoMessage = createInfoMessage(limitsWrapperModel?.limits?.sportsbookWagerLimits),
            passwordValue = limitsPassword[HashmapSysnames.SingleWager]?.passwordValue,
            passwordValueErrorText = limitsPassword[HashmapSysnames.SingleWager]?.passwordError,
            buttonState = limitsPassword[HashmapSysnames.SingleWager]?.saveButtonState
                ?: ButtonState.STATE_DISABLED,
            limitsNotificationChangeViewModel = createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
                limitsWrapperModel?.userRequests?.sportsbookWagerLimitsRequest,
                FlowTriggered.SingleWager
            ),
            cyExtraInfoView = cyExtraInfoView
        )
    }

    /**
     * Builds a change notification from the first pending limit request, if there is one.
     */
    private fun createLimitsViewModelIfNeedItForSingleWaggerAndAvailability(
        requests: List<LimitsRequests>?,
        flow: FlowTriggered
    ): LimitsNotificationChangeViewModel? {
        // An empty or null request list gives null, so no change notification is shown. Requests
        // after the first are not read.
        return requests?.firstOrNull()?.let {
            // The model carries the flow it was built for, so one notification type serves both
            // the single wager and the available hours sections.
            LimitsNotificationChangeViewModel(
                limitValue = it.limit,
                flow = flow,
                takeAction = it.takeAction,
                date = it.actionDate,
                id = it.id
            )
        }
    }

    /**
     * Returns a transformer of the shared day map for one day; createAvailableLimitDateList builds
     * seven of them and applies them to a single map. This factory instance is handed in together
     * with the day's string resource, its server limits and the shared cached maps.
     */
    private fun dayAvailability(
        detailsLimitValue: DayLimitsModel?,
        messageResId: Int,
        day: DaysSysname,
        days: EnumMap<DaysSysname, RadioButtonSysname>,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): (EnumMap<DaysSysname, AvailabilityPeriodDateModel>) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> =
        DayAvailabilityLambda(day, messageResId, detailsLimitValue, this, days, hours, minutes, timeUserOption)

    /**
     * The Yes, No and Time options of a day; a stored choice for the day wins over the day's
     * limits unless ignoreCashChanged is set.
     */
    internal fun createRadioButtonList(days: EnumMap<DaysSysname, RadioButtonSysname>, ignoreCashChanged: Boolean = false)
            : (Pair<DayLimitsModel?, DaysSysname>) -> List<Triple<RadioButtonSysname, Int, Boolean>> =
        CreateRadioButtonListLambda(ignoreCashChanged, days)

    /**
     * Builds the FROM and TO picker lists for one day. The cached hour and minute maps are looked
     * up for this day and are null when nothing has been picked. The server slot, when present,
     * supplies the bounds that decide which entries can be chosen.
     */
    internal fun createTimeListOptions(
        limitsTimeSlot: LimitTimePeriodOptions?,
        day: DaysSysname,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): HashMap<CalendarIntention, List<TimePeriodPickerModel>> {

        // Filled by the two addTimeOptions calls below and then returned, keyed by
        // CalendarIntention.
        val timeOptions = HashMap<CalendarIntention, List<TimePeriodPickerModel>>()

        // In the calls below, FROM is paired with the slot's start time and TO with its end time.
        val moreThan = CalendarIntention.FROM
        val lessThen = CalendarIntention.TO
        // Null when no hour has been picked for this day; the validators receive the null
        // unchanged.
        val tempHours = hours[day]
        val tempMinutes = minutes[day]

        // The end time goes through captionWithConvertCheck before splitting, while the start time
        // below splits the raw caption. A caption such as "18:30" yields ["18", "30"], and a
        // missing slot or caption leaves the list null.
        val timeStampEndTime =
            limitsTimeSlot?.endTime?.captionWithConvertCheck()?.split(":")
        val timeStampStartTime = limitsTimeSlot?.startTime?.caption?.split(":")

        // The FROM entries are checked against the slot's end time and the TO entries against its
        // start time, so each bound limits the opposite picker.
        val canBeActivatedMoreThenPeriod =
            isTimeSlotValid(tempHours, timeUserOption, day, timeStampEndTime, tempMinutes)
        val canBeActivatedLessThenPeriod = toTimeSlotValidation(
            tempHours,
            timeUserOption,
            day,
            timeStampStartTime,
            tempMinutes
        )

        // FROM is built before TO; each call fills the list of its own intention in timeOptions.
        addTimeOptions(
            canBeActivatedMoreThenPeriod,
            day,
            limitsTimeSlot?.startTime,
            hours,
            minutes,
            timeUserOption
        )(Pair(timeOptions, moreThan))
        // Runs after the FROM call on the same map, so both intentions end up in the one
        // timeOptions instance.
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

    /**
     * Validator for FROM entries: a function from an index to three flags, built from the day's
     * cached hours, minutes and selections. The end time list is copied with toMutableList, so the
     * validator never shares the caller's list; a null list stays null.
     */
    private fun isTimeSlotValid(
        tempHours: HashMap<CalendarIntention, String>?,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>,
        day: DaysSysname,
        timeStampEndTime: List<String>?,
        tempMinutes: HashMap<CalendarIntention, String>?
    ): (Int) -> Triple<Boolean, Boolean, Boolean> =
        CreateTimeListOptionsIsTimeSlotValidLambda(tempHours, timeUserOption, day, timeStampEndTime?.toMutableList(), tempMinutes)

    /**
     * Same shape as isTimeSlotValid, but for TO entries and built around the slot's start time
     * instead of its end time. The list is copied in the same way.
     */
    private fun toTimeSlotValidation(
        tempHours: HashMap<CalendarIntention, String>?,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>,
        day: DaysSysname,
        timeStampStartTime: List<String>?,
        tempMinutes: HashMap<CalendarIntention, String>?
    ): (Int) -> Triple<Boolean, Boolean, Boolean> =
        CreateTimeListOptionsToTimeSlotValidationLambda(tempHours, timeUserOption, day, timeStampStartTime?.toMutableList(), tempMinutes)

    /**
     * Returns a step that takes a (map, intention) pair and gives back a pair of the same type, so
     * steps can be applied one after another on one map, as createTimeListOptions does. The
     * validator decides which entries can be activated; this factory and the slot option are
     * handed over as well.
     */
    private fun addTimeOptions(
        canBeActivatedTimeSlot: (Int) -> Triple<Boolean, Boolean, Boolean>,
        day: DaysSysname,
        limitsTimeSlot: Options?,
        hours: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        minutes: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        timeUserOption: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): (Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention>) ->
    Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> =
        AddTimeOptionsLambda(hours, day, minutes, timeUserOption, limitsTimeSlot, this, canBeActivatedTimeSlot)

    /**
     * Returns a builder that turns a time text into one picker entry, with the validator, the
     * minutes text and the preferred time value fixed; minutes may be null.
     */
    internal fun addTimePeriodModel(
        canBeActivatedTimeSlot: (Int) -> Triple<Boolean, Boolean, Boolean>,
        valuePriorityTime: String,
        minutes: String?
    ): (String) -> TimePeriodPickerModel = AddTimePeriodModelLambda(canBeActivatedTimeSlot, minutes, valuePriorityTime)

    /**
     * For each checkbox, user input cached under CommunicationSettings wins over the server state,
     * and false is used when neither is known. A failed cast, such as a value of another type
     * under that key, counts as no input.
     */
    fun createCommunicationModel(data: ContactSettingsWrapperModel?, languageList: List<Option>?, selectedLanguage: String, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =

        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput).let {
            val isExpand = expandViews[ExpandCollapseViewSysname.IsCommunicationSettingsExpand] ?: false
            // The flow tag lets the save action tell this section apart from the other checkbox
            // sections.
            val flowTriggered = FlowTriggered.CommunicationSettings
            // The boxes come in the order email, SMS, phone call, and each carries an
            // InnerFlowTriggered tag so a toggle can be matched to its field. Example: with cached
            // isSmsActivated null and server sms true, the SMS box is checked.
            val list = listOf(
                ComposeCheckBoxModel(
                    isChecked = it?.isEmailActivated ?: data?.existingModel?.email ?: false,
                    titleCheckBox = R.string.account_details_email,
                    checkBoxTag = InnerFlowTriggered.Email,
                ),
                ComposeCheckBoxModel(
                    isChecked = it?.isSmsActivated ?: data?.existingModel?.sms ?: false,
                    titleCheckBox = R.string.gdpr_ContactViaSms,
                    checkBoxTag = InnerFlowTriggered.SMS,
                ),
                ComposeCheckBoxModel(
                    isChecked = it?.isPhoneCallActivated ?: data?.existingModel?.phone ?: false,
                    titleCheckBox = R.string.gdpr_ContactViaPhoneCall,
                    checkBoxTag = InnerFlowTriggered.PhoneCall,
                ),
            )
            // Converts the language options to (caption, value) pairs, turning null fields into
            // "", and drops the first pair. For options A, B, C, the spinner lists B and C. A null
            // language list gives a null spinner list.
            val drop = languageList?.map { option -> Pair(option.caption.orEmpty(), option.value.orEmpty()) }?.drop(1)
            // The user's pending choice wins. Otherwise the full list, including the dropped first
            // entry, is searched for the caption equal to selectedLanguage, and the result is null
            // when nothing matches.
            val userSelectedLanguage = it?.userLanguageSelection ?: languageList?.firstOrNull { it.caption == selectedLanguage }?.caption
            // Both stay null until the cached input records a network call; the model then shows
            // its result and message.
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            // Save stays disabled until the cached input holds a button state.
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            // The icon and texts are fixed resources; only the expand state, checkboxes, call
            // result, spinner and button vary between builds.
            CommunicationSettingsModel(icon = R.drawable.ic_account_communication, R.string.account_settings_contact, R.string.account_settings_contact_description, isExpand, flowTriggered, list, success, message, spinnerList = drop, spinnerSelectedItem = userSelectedLanguage, saveButtonState = buttonState)
        }

    /**
     * Same pattern as createCommunicationModel for the privacy section. Each checkbox takes the
     * cached PrivacySettingsUserInput first, then the server GDPR model, then false.
     */
    fun createAdditionalPrivacySettingsModel(data: GdprSettingsWrapperModel?, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =
        (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput).let {
            val flowTriggered = FlowTriggered.PrivacySettings
            val isExpand = expandViews[ExpandCollapseViewSysname.IsPrivacySettingsExpand] ?: false
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            // Marketing profiling comes first and social media cookies second. For example, with
            // no input and server socialCookies true, only the second box is checked.
            val list = listOf(
                ComposeCheckBoxModel(
                    isChecked = it?.isMarketProfilingActivated ?: data?.model?.profileCreation ?: false,
                    titleCheckBox = R.string.account_settings_profile_rank,
                    checkBoxTag = InnerFlowTriggered.MarketingProfiling
                ),
                ComposeCheckBoxModel(
                    isChecked = it?.isCookiesActivated ?: data?.model?.socialCookies ?: false,
                    titleCheckBox = R.string.account_settings_social_media_cookies,
                    checkBoxTag = InnerFlowTriggered.SocialMediaCookie
                )
            )
            // Arguments are positional, so their order (icon, title, description, expand, flow,
            // list, success, message, button) must match the constructor.
            ExpandCollapseViewWithListOfCheckBoxes(R.drawable.ic_account_settings, R.string.account_settings_personal_data_subtitle, R.string.account_settings_personal_data_description, isExpand, flowTriggered, list, success, message, buttonState)
        }

    /**
     * Builds the withdrawal section from the server cancellation settings and the cached
     * WithdrawalUserInput. isDisableClicked and the expand flag default to false. The build also
     * changes userInputs, so a later build or save flow reading that key sees the hasTimeRemaining
     * value this model computed. When no input is stored, the map is left as it was.
     */
    fun createWithdrawSettingsModel(data: UserWithdrawalsCancellationSettingsModel?, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =
        (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput).let {
            val flowTriggered = FlowTriggered.Withdrawal
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            val isExpandable = expandViews[ExpandCollapseViewSysname.IsWithdrawalExpand] ?: false
            // A missing cool-off time is treated as 0.0.
            val remainingCooloffValue = data?.remainingCooloff ?: 0.0
            // Arguments are positional: cancel ability, remaining cool-off, flow, disable click,
            // expand, success, message, button state.
            WithdrawSettingsModel(data?.isAbleToCancelWithdraws ?: false, remainingCooloffValue, flowTriggered, it?.isDisableClicked ?: false, isExpandable, success, message, buttonState)
            // Stores hasTimeRemaining in the saved withdrawal input, when there is one.
            .apply {
                (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.let { withdrawalInput ->
                    userInputs[HashmapSysnames.Withdrawal] = withdrawalInput.copy(hasTimeRemaining = hasTimeRemaining)
                }
            }
        }

    /**
     * Each complaint becomes four rows (category, date, status, description) drawn as one card.
     * The first row has rounded top corners, the middle rows are square, and the last row has
     * rounded bottom corners. The built rows become the whole list of a new model; they are not
     * added to an earlier page.
     */
    fun createComplaintsModel(searchComplaintsResults: SearchComplaintsResults?) = AccountListPaginationModel().also {
        val complaintsList = mutableListOf<UserAccountListModel>()
        // A null result set adds no rows, which later sets loadData to EMPTY.
        searchComplaintsResults?.results?.forEach { complainItem ->
            val date = complainItem.created_at?.smartCastTime(arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs), DateFormatType.longDate)
            // The Float overload of RoundedCornerShape takes sizes in pixels; (4f, 4f) rounds only
            // the top start and top end corners.
            val category = UserAccountListModel(titleRes = R.string.category, value = complainItem.complaintCategory,
                shape = RoundedCornerShape(4f, 4f), backgroundColor = R.color.backgroundColorItemList)
            // The creation date is parsed with either the inbox or the long response format and
            // shown in the long date format.
            val withdrawalDate = UserAccountListModel(titleRes = R.string.casino_history_date_text, value = date, shape = RoundedCornerShape(CornerSize(0.dp)), backgroundColor = R.color.backgroundColorItemList)
            // The status text background follows the status string through getColorBasedOnState; a
            // null status becomes "" and so gets a transparent background.
            val status = UserAccountListModel(titleRes = R.string.going, value = complainItem.status,
                shape = RoundedCornerShape(0), backgroundColor = R.color.backgroundColorItemList, textFieldBackground = getColorBasedOnState(complainItem.status.orEmpty()))
            // (0f, 0f, 4f, 4f) rounds only the bottom end and bottom start corners, closing the
            // card, and the bottom padding separates it from the next complaint.
            val description = UserAccountListModel(titleRes = R.string.description, value = complainItem.description,
                shape = RoundedCornerShape(0f, 0f, 4f, 4f), backgroundColor = R.color.backgroundColorItemList, paddingBottom = 8)
            // The four rows must stay adjacent and in this order for the corner shapes to line up.
            complaintsList.addAll(listOf(category, withdrawalDate, status, description))
        }
        it.listOfCasinoHistory.value = complaintsList
        // The index grows by 20 from the new model's starting value. The same value is copied into
        // the factory's currentIndex on the last line.
        it.currentIndex.value += 20
        it.listItemsCount.value = searchComplaintsResults?.results?.size ?: 0
        // The page counts as the last one when fewer results came back than the index. For
        // example, with the index at 20, 20 results give isLastPage false and 5 results give true.
        it.isLastPage.value = if ((searchComplaintsResults?.results?.size ?: 0) >= it.currentIndex.value) false else true
        it.doPagination.value = false
        // EMPTY when no rows were built, which covers both a null and an empty result set.
        it.loadData.value = if (it.listOfCasinoHistory.value.isEmpty()) LoadData.EMPTY else LoadData.LOADED
        // Keeps the index for returnCurrentIndexValue after the model is handed out.
        currentIndex = it.currentIndex.value
    }

    // Each enabled action works on the same list; the result of the last enabled action is used.
    open fun createAccountManageModel(data: AccountManagementOptions?, cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>, showExtraInfoForCy: Boolean = false, addTimeOut: Boolean = true, addSelfExclusion: Boolean = true, addAccountClosure: Boolean = true) = AccountManagementModel(
        listOf(
            {_: MutableList<AccountManagementPartsModel> -> addTimeOut } to addTimeOutAction(data, cashedChangedUserAccountManagement, expandViews, showExtraInfoForCy),
            {_: MutableList<AccountManagementPartsModel> -> addSelfExclusion } to addSelfExclusionAction(data, cashedChangedUserAccountManagement, expandViews, showExtraInfoForCy),
            {_: MutableList<AccountManagementPartsModel> -> addAccountClosure} to addAccountClosureAction(data, cashedChangedUserAccountManagement, expandViews),
            ).let { actions ->
                val lists = mutableListOf<AccountManagementPartsModel>()
                // Folds over the three (check, action) pairs in order. Each check ignores the list
                // and returns only its flag. An enabled action appends its section to the one
                // shared list and returns that list, so with all flags true the result is [time
                // out, self exclusion, closure]. A disabled entry keeps the previous result, and
                // if every flag is false the fold yields null and an empty list is used.
                actions.fold(null as List<AccountManagementPartsModel>?) { result, (check, addAction) -> if (check(lists)) addAction(lists) else result }
            } ?: mutableListOf())

    /**
     * Sets only the icon and title; both may be null.
     */
    open fun createAccountManageModelNew(icon: Int?, title: Int?)=
        AccountManagementModelNew(
            title = title,
            icon = icon,
        )


    /**
     * Sections come in the order deposit, time, loss. Stake limits are built separately by
     * createStakeLimits, and the Cy extra info flags keep their false defaults here.
     */
    open fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling {
        val parts = listOf<LimitsAccountModel>(
            createDepositLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            ),
            createTimesLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            ),
            createLossLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            )
        )
        return ResponsibleGabling(parts)
    }

    /**
     * Spinner items come from the betting timeout options, with each null value or sysname turned
     * into "". The selection is the cached one under TimeOut, or else an item built from the first
     * option; that item has empty fields when there are no options.
     */
    fun createTimeOutModel(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean
    ): AccountManagementPartsModel {
        val spinnerValues = data?.bettingTimeout?.options?.map { option ->
            DetailsAccountDataFactory.SpinnerLimit(
                caption = option.caption,
                value = option.value ?: "",
                sysname = option.sysname ?: ""
            )
        } ?: emptyList()
        // Without a cached user choice the first available option is preselected
        val spinnerSelectedValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.spinnerSelectedValue
                ?: DetailsAccountDataFactory.SpinnerLimit(
                    caption = data?.bettingTimeout?.options?.firstOrNull()?.caption ?: "",
                    value = data?.bettingTimeout?.options?.firstOrNull()?.value ?: "",
                    sysname = data?.bettingTimeout?.options?.firstOrNull()?.sysname ?: ""
                )
        val spinnerModel = DetailsAccountDataFactory.SpinnerModel(spinnerValues, spinnerSelectedValue)
        val passwordValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.passwordValue ?: ""
        val flowTriggered = DetailsAccountDataFactory.FlowTriggered.TimeOut
        val isExpanded = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsTimeOutExpand] ?: false
        // Also true when nothing is cached under TimeOut, so a fresh section reports success with
        // no message.
        val isSuccess =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.responseError == null
        val responseError =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.responseError
        // Disabled until the cached fields hold a button state.
        val shouldHaveActivateSaveButton =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        // The first seven arguments are positional (icon, title, description, password title,
        // spinner title, spinner, expand); the rest are named.
        val body = AccountManagementPartsModel(
            R.drawable.ic_account_pause,
            R.string.cool_off_bet_break,
            R.string.cool_off_bet_break_description,
            R.string.deposit_limit_fail_password,
            R.string.time_out_time_spinner_title,
            spinnerModel,
            isExpanded,
            callResponseIsSuccessful = isSuccess,
            callResponseMessage = responseError,
            passWordValue = passwordValue,
            flow = flowTriggered,
            showExtraInfoForCy = showExtraInfoForCy,
            buttonState = shouldHaveActivateSaveButton
        )
        return body
    }

    /**
     * Mirrors createTimeOutModel for self exclusion. It reads the selfExclusion options and the
     * SelfExclusion cache entry and uses its own icon, texts and expand flag; showExtraInfoForCy
     * defaults to false.
     */
    private fun createSelfExclusionModel(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean = false
    ): AccountManagementPartsModel {
        val spinnerValues = data?.selfExclusion?.options?.map { option ->
            DetailsAccountDataFactory.SpinnerLimit(
                caption = option.caption,
                value = option.value ?: "",
                sysname = option.sysname ?: ""
            )
        } ?: emptyList()
        // Without a cached user choice the first available option is preselected
        val spinnerSelectedValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.spinnerSelectedValue
                ?: DetailsAccountDataFactory.SpinnerLimit(
                    caption = data?.selfExclusion?.options?.firstOrNull()?.caption ?: "",
                    value = data?.selfExclusion?.options?.firstOrNull()?.value ?: "",
                    sysname = data?.selfExclusion?.options?.firstOrNull()?.sysname ?: ""
                )
        val spinnerModel = DetailsAccountDataFactory.SpinnerModel(spinnerValues, spinnerSelectedValue)
        val passwordValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.passwordValue ?: ""
        val flowTriggered = DetailsAccountDataFactory.FlowTriggered.SelfExclusion
        val isExpanded = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsSelfExclusionExpand] ?: false
        // Same rule as for time out: no cached error, including no cached entry, counts as
        // success.
        val isSuccess =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.responseError == null
        val responseError =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.responseError
        val shouldHaveActivateSaveButton =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val body = AccountManagementPartsModel(
            R.drawable.ic_account_x,
            R.string.cool_off_self_block,
            R.string.cool_off_self_block_description,
            R.string.deposit_limit_fail_password,
            R.string.self_exclusion_time_spinner_title,
            spinnerModel,
            isExpanded,
            callResponseIsSuccessful = isSuccess,
            callResponseMessage = responseError,
            passWordValue = passwordValue,
            flow = flowTriggered,
            showExtraInfoForCy = showExtraInfoForCy,
            buttonState = shouldHaveActivateSaveButton
        )
        return body
    }


    // Builds the account management and limits models from the cached user input and the server data.

    fun createAccountClosureModel(data: AccountManagementOptions?, cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>) =
        AccountManagementPartsModel(
            iconStart = R.drawable.ic_account_stop,
            valueText = R.string.cool_off_close_account,
            expandedText = R.string.cool_off_close_account_description,
            passwordTitle = R.string.deposit_limit_fail_password,
            spinnerTitle = R.string.cool_off_close_account_reason_title,
            expandedSpinnerList = DetailsAccountDataFactory.SpinnerModel(
                data?.closeAccount?.reasonOptions?.map {
                    // Reason options become spinner items, and a null option list gives an empty
                    // spinner.
                    DetailsAccountDataFactory.SpinnerLimit(
                        it.caption,
                        value = it.value ?: "",
                        sysname = it.sysname ?: ""
                    )
                } ?: listOf(),
                cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.spinnerSelectedValue
                    ?: run {
                        // Uses let, not ?.let, on a possibly null option, so an empty reason list
                        // still yields a preselected item, with "" in every field.
                        data?.closeAccount?.reasonOptions?.firstOrNull().let {
                            DetailsAccountDataFactory.SpinnerLimit(
                                caption = it?.caption ?: "",
                                value = it?.value ?: "",
                                sysname = it?.sysname ?: ""
                            )
                        }
                    }
            ),
            isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsAccountClosureExpand]
                ?: false,
            // true while no error has been returned for the closure request
            callResponseIsSuccessful = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.responseError == null,
            callResponseMessage = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.responseError, passWordValue = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.passwordValue
                ?: "",
            flow = DetailsAccountDataFactory.FlowTriggered.AccountClosure,
            durationOptions = DetailsAccountDataFactory.SpinnerModel(
                data?.closeAccount?.durationOptions?.map {
                    // Duration options use their own cache key, AccountClosureDurationOptions,
                    // separate from the reason selection stored under AccountClosure.
                    DetailsAccountDataFactory.SpinnerLimit(
                        it.caption,
                        value = it.value ?: "",
                        sysname = it.sysname ?: ""
                    )
                } ?: listOf(),
                cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions]?.spinnerSelectedValue
                    ?: run {
                        // Same fallback as for reasons: the first duration option, or an item with
                        // empty fields.
                        data?.closeAccount?.durationOptions?.firstOrNull().let {
                            DetailsAccountDataFactory.SpinnerLimit(
                                caption = it?.caption ?: "",
                                value = it?.value ?: "",
                                sysname = it?.sysname ?: ""
                            )
                        }
                    }
            ),
            buttonState = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )


    /**
     * callResponseSuccess comes from handleLimitsErrorStatus, so it is null while there is neither
     * a response status nor a password error. Only this flow can show the system limit (see
     * createInfoMessageViewModel). The deposit title is also the parameter for the min and max
     * error texts.
     */
    open fun createDepositLimits(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        showExtraLimitsInfoForCy: Boolean = false
    ) = LimitsAccountModel(
        iconStart = R.drawable.ic_account_hand,
        valueText = R.string.depositlimitnotify_intro_title,
        expandedText = R.string.deposit_limit_text,
        passwordTitle = R.string.deposit_limit_fail_password,
        passWordValue = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordValue,
        flow = DetailsAccountDataFactory.FlowTriggered.DepositLimits,
        callResponseMessage = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.messages,
        callResponseSuccess = handleLimitsErrorStatus(
            responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.status,
            limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordError
        ),
        buttonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.saveButtonState
            ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED,
        infoMessageView = createInfoMessageViewModel(
            DetailsAccountDataFactory.FlowTriggered.DepositLimits,
            data?.limits?.depositLimits?.systemLimit?.currentLimit,
            // true when any enforced deposit limit is set
            data?.enforcedLimits?.depositLimits?.dailyLimit?.currentLimit != null || data?.enforcedLimits?.depositLimits?.weeklyLimit?.currentLimit != null || data?.enforcedLimits?.depositLimits?.monthlyLimit?.currentLimit != null
        ),
        infoMessage = createInfoMessage(data?.limits?.depositLimits),
        isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsDepositLimitExpand] == true,
        limitsModels = createInnerFilters(
            limit = data?.limits?.depositLimits,
            enforcedLimits = data?.enforcedLimits?.depositLimits,
            flowTriggered = DetailsAccountDataFactory.FlowTriggered.DepositLimits,
            limitsRequests = data?.userRequests?.depositLimitsRequests,
            cashedChangedUserLimits = cashedChangedUserLimits,
            limitMinMaxTextErrorParam = R.string.depositlimitnotify_intro_title,
        ),
        errorText = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordError,
        showExtraLimitsInfoForCy = showExtraLimitsInfoForCy
    )


    /**
     * Not called by createLimitsAccountModel, and the caller must pass showExtraLimitsInfoForCy.
     * The server's turnover limits feed this stake section, and every cached map is read under
     * StakeLimits.
     */
    fun createStakeLimits(data: LimitsWrapperModel?,
                          limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                          responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                          expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                          cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                          showExtraLimitsInfoForCy: Boolean,
                          overrideTitle: Int? = null,
    ): LimitsAccountModel {
        val limits = data?.limits?.turnoverLimits
        val enforcedLimits = data?.enforcedLimits?.turnoverLimits
        // Same clock icon as createTimesLimits.
        val id = R.drawable.ic_account_clock
        // overrideTitle defaults to null, so a caller relying on the default gets reg_stake_limit
        // as the title.
        val titleId = overrideTitle ?: R.string.reg_stake_limit
        val descId = R.string.turnover_limit_text
        val contentId = R.string.deposit_limit_fail_password
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsStakeLimitsExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.StakeLimit
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordValue
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.status
        // Null when there is no status and no password error; otherwise the status, or false.
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordError)
        // Enforced limits count when any of the daily, weekly or monthly enforced limits has a
        // current limit. The system limit is passed along, but only deposit limits show it.
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.StakeLimit,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        // The min and max error parameter follows the same override as the title, so a custom
        // title also appears in those messages.
        val innerFiltersList = createInnerFilters(limit = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  flowTriggered = DetailsAccountDataFactory.FlowTriggered.StakeLimit,
                                                  limitsRequests = data?.userRequests?.turnoverLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  limitMinMaxTextErrorParam = overrideTitle ?: R.string.reg_stake_limit)
        // Holds the password error, which the model shows as errorText.
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordError
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        return LimitsAccountModel(iconStart = id,
                                  valueText = titleId,
                                  expandedText = descId,
                                  passwordTitle = contentId,
                                  isExpand = isExpand,
                                  passWordValue = password,
                                  flow = opId,
                                  callResponseMessage = messages,
                                  callResponseSuccess = dialogIsShow,
                                  infoMessageView = infoMessageViewModel,
                                  limitsModels = innerFiltersList,
                                  errorText = responseStatus,
                                  infoMessage = infoList,
                                  buttonState = saveButtonState,
                                  showExtraLimitsInfoForCy = showExtraLimitsInfoForCy
        )
    }

    /**
     * Time limits pass null as the min and max error parameter, unlike the deposit, stake and loss
     * sections.
     */
    fun createTimesLimits(data: LimitsWrapperModel?,
                          limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                          responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                          expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                          cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                          showExtraLimitsInfoForCy: Boolean = false,
    ): LimitsAccountModel {
        val limits = data?.limits?.timeLimits
        val enforcedLimits = data?.enforcedLimits?.timeLimits
        val id = R.drawable.ic_account_clock
        val titleId = R.string.reg_time_limit
        val descId = R.string.time_limit_text
        // Same password title resource as the other limit sections.
        val infoId = R.string.deposit_limit_fail_password
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsTimelimitExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.TimeLimits
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordValue
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordError
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.status
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordError)
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.TimeLimits,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        val innerFiltersList = createInnerFilters(limit = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  flowTriggered = DetailsAccountDataFactory.FlowTriggered.TimeLimits,
                                                  limitsRequests = data?.userRequests?.timeLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  limitMinMaxTextErrorParam = null)
        return LimitsAccountModel(iconStart = id,
                                  valueText = titleId,
                                  expandedText = descId,
                                  passwordTitle = infoId,
                                  isExpand = isExpand,
                                  passWordValue = password,
                                  flow = opId,
                                  callResponseMessage = messages,
                                  callResponseSuccess = dialogIsShow,
                                  infoMessageView  = infoMessageViewModel,
                                  limitsModels = innerFiltersList,
                                  errorText = responseStatus,
                                  infoMessage = infoList,
                                  buttonState = saveButtonState,
                                  showExtraLimitsInfoForCy = showExtraLimitsInfoForCy
        )
    }

    /**
     * Loss limits read the server's lossLimits, use the LossLimits key in every cached map and the
     * arrow icon, and reuse the stop-loss title in the min and max error texts.
     */
    open fun createLossLimits(data: LimitsWrapperModel?,
                              limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                              responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                              expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                              cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                              showExtraLimitsInfoForCy: Boolean = false,
    ): LimitsAccountModel {
        val limits = data?.limits?.lossLimits
        val enforcedLimits = data?.enforcedLimits?.lossLimits
        val id = R.drawable.ic_account_arrow_down
        val titleId = R.string.stop_loss_limit
        val descId = R.string.stop_loss_text
        val infoId = R.string.deposit_limit_fail_password
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsLossLimitExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.LossLimits
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordValue
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordError
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.status
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordError)
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.LossLimits,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        val innerFiltersList = createInnerFilters(limit = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  flowTriggered = DetailsAccountDataFactory.FlowTriggered.LossLimits,
                                                  limitsRequests = data?.userRequests?.lossLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  limitMinMaxTextErrorParam =  R.string.stop_loss_limit)
        return LimitsAccountModel(iconStart = id, valueText = titleId, expandedText = descId, passwordTitle = infoId,
                                  isExpand = isExpand, passWordValue = password,
                                  flow = opId, callResponseMessage = messages,
                                  callResponseSuccess = dialogIsShow,
                                  infoMessageView = infoMessageViewModel,
                                  limitsModels = innerFiltersList,
                                  errorText = responseStatus,
                                  infoMessage = infoList, buttonState = saveButtonState,
                                  showExtraLimitsInfoForCy = showExtraLimitsInfoForCy
        )
    }
    /**
     * Collects one text per period that has a current limit, always in the order daily, weekly,
     * monthly. Example: daily and monthly set, weekly not, gives [daily, monthly]; no period set
     * gives [no_limit_item]. The texts are used for every limit type, including the single wager
     * limit.
     */
    private fun createInfoMessage(deposit: Limits?): MutableList<Int> {
        val infoList = mutableListOf<Int>()
        if (deposit?.dailyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_daily_limit)
        }
        if (deposit?.weeklyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_weekly_limit)
        }
        if (deposit?.monthlyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_monthly_limit)
        }
        // The list here is never null, so this only adds the fallback when no period was added.
        if (CollectionUtils.isEmpty(infoList)) {
            infoList.add(R.string.no_limit_item)
        }
        return infoList
    }


    // Builds the daily, weekly and monthly account limit models for the limits screen.
    open fun createInnerFilters(
        limit: Limits?,
        enforcedLimits: Limits?,
        flowTriggered: DetailsAccountDataFactory.FlowTriggered,
        limitsRequests: List<LimitsRequests>?,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        limitMinMaxTextErrorParam: Int?
    ): List<AccountLimitModel> {

        // Maps the flow to its base key, for example DepositLimits to
        // HashmapSysnames.DepositLimits. The exact keys below follow from it; DepositLimits with
        // Weekly, for instance, gives DepositLimitsWeekly. For a flow without period keys, all
        // three exact keys are null.
        val sysname = fetchRightSysnameForPassword(flowTriggered)

        val exactDailySysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Daily))
        val exactWeeklySysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Weekly))
        val exactMonthlysysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Monthly))


        //check if select other enabled from cached state if exist, if not use response form server if exist
        val isDailyOnherFromBackend = cashedChangedUserLimits[exactDailySysname]?.isOtherSelected?:
        (limit?.dailyLimit?.currentLimit!=null &&
                limit?.dailyLimit?.options?.contains(limit?.dailyLimit?.currentLimit?: Options(0, "")) == false)

        // All three flags follow one rule: a cached isOtherSelected wins. Otherwise, a current
        // limit of value 250 with options 50, 100 and 500 is not among the options, so the flag is
        // true. A null current limit gives false. A null options list also gives false, because
        // contains then yields null and null == false is false.
        val isWeeklyOnherFromBackend = cashedChangedUserLimits[exactWeeklySysname]?.isOtherSelected?:
        (limit?.weeklyLimit?.currentLimit!=null &&
                limit?.weeklyLimit?.options?.contains(limit?.weeklyLimit?.currentLimit?: Options(0, "")) == false)

        val isMonthlyOnherFromBackend = cashedChangedUserLimits[exactMonthlysysname]?.isOtherSelected?:
        (limit?.monthlyLimit?.currentLimit!=null &&
                limit?.monthlyLimit?.options?.contains(limit?.monthlyLimit?.currentLimit?: Options(0, "")) == false)

        // Runs before the models are built, so only the entries cached at this point get the
        // period's min and max. Entries that createSpinnerLimit writes later in this call are
        // stored after this update.
        updateRegexValueForLimits(cashedChangedUserLimits, limit, exactDailySysname, exactWeeklySysname, exactMonthlysysname)

        // Each model's first argument is the cached isActivated or, with no cache, whether a
        // current limit exists. All three share the flow, the error parameter and the request
        // list. Going by the types, the notification is found by turning the period into an index
        // with machFlowWithServerState and passing that index to the function from
        // createLimitsViewModelIfNeedIt.
        return listOf(
            //DAily
            AccountLimitModel(
                cashedChangedUserLimits[exactDailySysname]?.isActivated
                ?: (limit?.dailyLimit?.currentLimit!=null),
                isDailyOnherFromBackend,
            //setting or other spineer limit
            if(isDailyOnherFromBackend)
                (cashedChangedUserLimits[exactDailySysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(!(limit?.dailyLimit?.options?.contains(limit?.dailyLimit?.currentLimit)?:true))
                        // When the other flag is on and nothing is cached, the current limit's
                        // value is shown as text; the 250 from the example above gives "250". A
                        // current limit found among the options, or a null options list, gives
                        // null.
                        limit?.dailyLimit?.currentLimit?.value?.toString()
                    else null
                })
            else null,
                cashedChangedUserLimits[exactDailySysname]?.responseError,
                enforcedLimits?.dailyLimit?.currentLimit?.caption,
                cashedChangedUserLimits[exactDailySysname]?.value ?: "",
                R.string.deposit_limit_daily_limit,
                SpinnerModelLimits(
                    initSpinnerData(limit?.dailyLimit),
                    cashedChangedUserLimits[exactDailySysname]?.spinnerValue ?:
                    if(isDailyOnherFromBackend) setSpinnerLimitOther()
                    else createSpinnerLimit(limit?.dailyLimit?.currentLimit ?: limit?.dailyLimit?.options?.secondOrNull(),
                        cashedChangedUserLimits, exactDailySysname, limit?.dailyLimit?.currentLimit!=null)
                ),
                userInputMin = limit?.dailyLimit?.min,
                userInputMan = limit?.dailyLimit?.max,
                limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                innerFlow = InnerFlowTriggered.Daily,
                outFlow = flowTriggered,
                limitsNotificationChangeViewModel = (machFlowWithServerState curriedChain createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered))(InnerFlowTriggered.Daily)
            ),
            //Weekly
            AccountLimitModel(
                cashedChangedUserLimits[exactWeeklySysname]?.isActivated
                    ?: (limit?.weeklyLimit?.currentLimit!=null),
                isWeeklyOnherFromBackend,
                if(isWeeklyOnherFromBackend)(cashedChangedUserLimits[exactWeeklySysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(limit?.weeklyLimit?.options?.contains(limit?.weeklyLimit?.currentLimit)?:true)
                        // Same rule as for daily, written the other way round: a null options list
                        // counts as containing the limit, so no custom value is shown.
                        null
                    else limit?.weeklyLimit?.currentLimit?.value?.toString()
                })
                    else null,
                cashedChangedUserLimits[exactWeeklySysname]?.responseError,
                    enforcedLimits?.weeklyLimit?.currentLimit?.caption,
                    cashedChangedUserLimits[exactWeeklySysname]?.value ?: "",
                    R.string.deposit_limit_weekly_limit,
                    SpinnerModelLimits(
                        initSpinnerData(limit?.weeklyLimit),
                        cashedChangedUserLimits[exactWeeklySysname]?.spinnerValue ?:
                        if(isWeeklyOnherFromBackend) setSpinnerLimitOther()
                        else createSpinnerLimit(limit?.weeklyLimit?.currentLimit?: limit?.weeklyLimit?.options?.secondOrNull(), cashedChangedUserLimits, exactWeeklySysname, limit?.weeklyLimit?.currentLimit!=null)
                    ),
                    userInputMin = limit?.weeklyLimit?.min,
                    userInputMan = limit?.weeklyLimit?.max,
                    limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                    innerFlow = InnerFlowTriggered.Weekly,
                    outFlow = flowTriggered,
                limitsNotificationChangeViewModel = (machFlowWithServerState curriedChain createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered))(InnerFlowTriggered.Weekly)
            ),
            //Monthly
            AccountLimitModel(
                cashedChangedUserLimits[exactMonthlysysname]?.isActivated
                    ?: (limit?.monthlyLimit?.currentLimit!=null),
                isMonthlyOnherFromBackend,
                if(isMonthlyOnherFromBackend)(cashedChangedUserLimits[exactMonthlysysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(limit?.monthlyLimit?.options?.contains(limit?.monthlyLimit?.currentLimit)?:true)
                        // Spinner selection for each period works the same way: the cached value
                        // first, else the Other item when the flag is on, else createSpinnerLimit
                        // with the current limit or the option from secondOrNull. Only that last
                        // path can write to the cache, and only when there is no current limit.
                        null
                    else limit?.monthlyLimit?.currentLimit?.value?.toString()
                })
                else null,
                cashedChangedUserLimits[exactMonthlysysname]?.responseError,
                enforcedLimits?.monthlyLimit?.currentLimit?.caption,
                cashedChangedUserLimits[exactMonthlysysname]?.value ?: "",
                R.string.deposit_limit_monthly_limit,
                SpinnerModelLimits(
                    initSpinnerData(limit?.monthlyLimit),
                    cashedChangedUserLimits[exactMonthlysysname]?.spinnerValue ?:
                    if(isMonthlyOnherFromBackend) setSpinnerLimitOther()
                    else createSpinnerLimit(limit?.monthlyLimit?.currentLimit?: limit?.monthlyLimit?.options?.secondOrNull(), cashedChangedUserLimits, exactMonthlysysname, limit?.monthlyLimit?.currentLimit!=null)
                ),
                userInputMin = limit?.monthlyLimit?.min,
                userInputMan = limit?.monthlyLimit?.max,
                limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                innerFlow = InnerFlowTriggered.Monthly,
                outFlow = flowTriggered,
                limitsNotificationChangeViewModel = (machFlowWithServerState curriedChain createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered))(InnerFlowTriggered.Monthly)
            )
        )

    }




    /**
     * Spinner item for a custom amount. It has a caption resource instead of a caption text and
     * otherSysname as its value, so it can be told apart from server options by value.
     */
    fun setSpinnerLimitOther() =
        DetailsAccountDataFactory.SpinnerLimit(
            captionRes = R.string.other_item,
            sysname = "2132084623",
            value = otherSysname
        )

    /**
     * The returned item uses the option's value as text for both sysname and value, and its
     * caption as caption. For example, value 100 gives sysname "100" and value "100". A null
     * option yields an item with all three fields null.
     */
    fun createSpinnerLimit(
        currentLimit: Options?,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        exactSysnameDaily: DetailsAccountDataFactory.HashmapSysnames?,
        hasLimit: Boolean = false
    ): DetailsAccountDataFactory.SpinnerLimit {
        // Only a call without an existing limit records the current option in the change cache,
        // under the period's key, as an unedited selection (isOtherSelected = false). With
        // hasLimit true the cache is left untouched and only the spinner item is returned.
        if (!hasLimit) {
            (cashedChangedUserLimits as MutableMap<DetailsAccountDataFactory.HashmapSysnames?, DetailsAccountDataFactory.LimitValidationFields>)[exactSysnameDaily] =
                DetailsAccountDataFactory.LimitValidationFields(
                    isOtherSelected = false,
                    spinnerValue = DetailsAccountDataFactory.SpinnerLimit(
                        caption = currentLimit?.caption,
                        sysname = currentLimit?.value?.toString(),
                        value = currentLimit?.value?.toString()
                    )
                )
        }
        // A new item is returned, separate from the instance stored in the cache.
        return DetailsAccountDataFactory.SpinnerLimit(
            caption = currentLimit?.caption,
            sysname = currentLimit?.value?.toString(),
            value = currentLimit?.value?.toString()
        )
    }

    /**
     * Example: options with values 50 and 100 give the items 50, 100 and then the Other item. With
     * no options, the list holds only the Other item. The result is returned as a read-only copy.
     */
    fun initSpinnerData(limit: SingleLimit?): List<DetailsAccountDataFactory.SpinnerLimit> {
        val spinnerLimit = mutableListOf<DetailsAccountDataFactory.SpinnerLimit>()
        spinnerLimit.addAll(limit?.options?.map { options ->
            DetailsAccountDataFactory.SpinnerLimit(
                sysname = options.value.toString(),
                caption = options.caption,
                value = options.value.toString()
            )
        } ?: emptyList())
        spinnerLimit.add(setSpinnerLimitOther())
        return spinnerLimit.toList()
    }


    /**
     * Matches the status text exactly, including case. Any other value, including "", gets a
     * transparent background.
     */
    @ColorRes
    private fun getColorBasedOnState(status: String): Int {
        return when (status) {
            "Submitted" -> R.color.colorGreyHint
            "In progress" -> R.color.colorGoldBright
            "Resolved" -> R.color.light_green
            else -> R.color.transparent
        }
    }

    /**
     * The system limit takes precedence only for deposit limits with a non-null system limit. For
     * example, a system limit caption of "1000" gives the title pair (system_limit_title, "1000")
     * and system_limit_info. Otherwise, enforced limits give (enforced_limits_title, "") with
     * enforced_limits_info. With neither, the title is null and the info text is still
     * enforced_limits_info.
     */
    private fun createInfoMessageViewModel(
        flow: DetailsAccountDataFactory.FlowTriggered,
        systemLimit: Options?,
        hasEnforcedLimits: Boolean
    ): InfoMessageViewModel {
        val showSystemLimit: Boolean =
            flow == DetailsAccountDataFactory.FlowTriggered.DepositLimits && systemLimit != null
        return InfoMessageViewModel(
            title =
            when {
                showSystemLimit -> {
                    R.string.system_limit_title to systemLimit?.caption.orEmpty()
                }
                hasEnforcedLimits -> R.string.enforced_limits_title to ""
                else -> null
            },
            infoMessage =
            if (showSystemLimit) {
                R.string.system_limit_info
            } else {
                R.string.enforced_limits_info
            }
        )
    }

    /**
     * Takes only the username; a null model gives a null value.
     */
    private fun createUserNameModel(accountDetailsModel: AccountDetailsModel?): UserNameModel {
        return UserNameModel(valueText = accountDetailsModel?.username)
    }

    // Maps a limit type and its period to the sysname of that period's limit.
    fun fechExactSysnameOfLimits(pair: Pair<DetailsAccountDataFactory.HashmapSysnames?, DetailsAccountDataFactory.InnerFlowTriggered?>): DetailsAccountDataFactory.HashmapSysnames? {
        // A null limit type gives null, and a period that a type does not handle gives null as
        // well. AccountClosure answers only to InnerFlowTriggered.AccountClosure, which it maps to
        // AccountClosureDurationOptions. Any type not listed, such as SingleWager, gives null.
        return pair.first?.let {
            when (it) {
                DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> {
                    pair.second?.let { flowTriggered ->
                        when (flowTriggered) {
                            DetailsAccountDataFactory.InnerFlowTriggered.Daily -> DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily
                            DetailsAccountDataFactory.InnerFlowTriggered.Weekly -> DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly
                            DetailsAccountDataFactory.InnerFlowTriggered.Monthly -> DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly
                            else -> null
                        }
                    } ?: null
                }
                DetailsAccountDataFactory.HashmapSysnames.LossLimits -> {
                    pair.second?.let { flowTriggered ->
                        when (flowTriggered) {
                            DetailsAccountDataFactory.InnerFlowTriggered.Daily -> DetailsAccountDataFactory.HashmapSysnames.LossLimitsDaily
                            DetailsAccountDataFactory.InnerFlowTriggered.Weekly -> DetailsAccountDataFactory.HashmapSysnames.LossLimitsWeekly
                            DetailsAccountDataFactory.InnerFlowTriggered.Monthly -> DetailsAccountDataFactory.HashmapSysnames.LossLimitsMonthly
                            else -> null
                        }
                    } ?: null
                }
                DetailsAccountDataFactory.HashmapSysnames.StakeLimits -> {
                    pair.second?.let { flowTriggered ->
                        when (flowTriggered) {
                            DetailsAccountDataFactory.InnerFlowTriggered.Daily -> DetailsAccountDataFactory.HashmapSysnames.StakeLimitsDaily
                            DetailsAccountDataFactory.InnerFlowTriggered.Weekly -> DetailsAccountDataFactory.HashmapSysnames.StakeLimitsWeekly
                            DetailsAccountDataFactory.InnerFlowTriggered.Monthly -> DetailsAccountDataFactory.HashmapSysnames.StakeLimitsMonthly
                            else -> null
                        }
                    } ?: null
                }
                DetailsAccountDataFactory.HashmapSysnames.AccountClosure -> {
                    pair.second?.let { flowTriggered ->
                        when (flowTriggered) {
                            DetailsAccountDataFactory.InnerFlowTriggered.AccountClosure -> DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions
                            else -> null
                        }
                    } ?: null
                }
                DetailsAccountDataFactory.HashmapSysnames.TimeLimits -> {
                    pair.second?.let { flowTriggered ->
                        when (flowTriggered) {
                            DetailsAccountDataFactory.InnerFlowTriggered.Daily -> DetailsAccountDataFactory.HashmapSysnames.TimeLimitsDaily
                            DetailsAccountDataFactory.InnerFlowTriggered.Weekly -> DetailsAccountDataFactory.HashmapSysnames.TimeLimitsWeekly
                            DetailsAccountDataFactory.InnerFlowTriggered.Monthly -> DetailsAccountDataFactory.HashmapSysnames.TimeLimitsMonthly
                            else -> null
                        }
                    } ?: null
                }
                else -> null
            }
        }
    }

    /**
     * All four change password flows share the ChangePassword key. Flows that are not listed, such
     * as AvailableHours and SingleWager, give null, and createInnerFilters then ends up with null
     * period keys.
     */
    fun fetchRightSysnameForPassword(flow: DetailsAccountDataFactory.FlowTriggered): DetailsAccountDataFactory.HashmapSysnames? {
        return when (flow) {
            DetailsAccountDataFactory.FlowTriggered.TimeOut -> DetailsAccountDataFactory.HashmapSysnames.TimeOut
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> DetailsAccountDataFactory.HashmapSysnames.SelfExclusion
            DetailsAccountDataFactory.FlowTriggered.AccountClosure -> DetailsAccountDataFactory.HashmapSysnames.AccountClosure
            DetailsAccountDataFactory.FlowTriggered.DepositLimits -> DetailsAccountDataFactory.HashmapSysnames.DepositLimits
            DetailsAccountDataFactory.FlowTriggered.LossLimits -> DetailsAccountDataFactory.HashmapSysnames.LossLimits
            DetailsAccountDataFactory.FlowTriggered.TimeLimits -> DetailsAccountDataFactory.HashmapSysnames.TimeLimits
            DetailsAccountDataFactory.FlowTriggered.StakeLimit -> DetailsAccountDataFactory.HashmapSysnames.StakeLimits
            DetailsAccountDataFactory.FlowTriggered.ChangePassword -> DetailsAccountDataFactory.HashmapSysnames.ChangePassword
            DetailsAccountDataFactory.FlowTriggered.ChangePasswordCurrent -> DetailsAccountDataFactory.HashmapSysnames.ChangePassword
            DetailsAccountDataFactory.FlowTriggered.ChangePasswordNewPassWord -> DetailsAccountDataFactory.HashmapSysnames.ChangePassword
            DetailsAccountDataFactory.FlowTriggered.ChangePasswordConfirmPassWord -> DetailsAccountDataFactory.HashmapSysnames.ChangePassword
            DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder -> DetailsAccountDataFactory.HashmapSysnames.CasinoPlayTimeReminder
            DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck -> DetailsAccountDataFactory.HashmapSysnames.CasinoRealityCheck
            DetailsAccountDataFactory.FlowTriggered.CommunicationSettings -> DetailsAccountDataFactory.HashmapSysnames.CommunicationSettings
            DetailsAccountDataFactory.FlowTriggered.PrivacySettings -> DetailsAccountDataFactory.HashmapSysnames.PrivacySettings
            DetailsAccountDataFactory.FlowTriggered.Withdrawal -> DetailsAccountDataFactory.HashmapSysnames.Withdrawal
            else -> null
        }
    }

    /**
     * The notification of the pending request whose subtype is the given server index (see
     * machFlowWithServerState); null when there is none.
     */
    fun createLimitsViewModelIfNeedIt(
        data: List<LimitsRequests>?,
        flowTriggered: DetailsAccountDataFactory.FlowTriggered
    ): (Int) -> LimitsNotificationChangeViewModel? = LimitsViewModelIfNeedItLambda(data, flowTriggered)

    /**
     * Spinner items are the option captions, with a null caption shown as "". The selection is the
     * user's pending choice, or else the server value. Without input, the call counts as not
     * successful and the save button is disabled.
     */
    fun createCasinoPlayTimerReminder(
        isCasinoPlayTimeReminder: Boolean?,
        selectedValuePlaytime: String?,
        userInputPlayTimerReminder: DetailsAccountDataFactory.CasinoSettingsUserInput?,
        casinoSettingsListReminder: List<Options>
    ): CasinoSettingsInnerModel {
        return CasinoSettingsInnerModel(
            isViewExpand = isCasinoPlayTimeReminder ?: false,
            valueText = selectedValuePlaytime,
            iconStart = R.drawable.ic_account_casino_playtime,
            title = R.string.account_casino_playtime_reminder,
            subTitle = R.string.account_casino_playtime_reminder_sub_title,
            flow = DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder,
            spinnerList = casinoSettingsListReminder.map { options ->
                options.caption ?: ""
            },
            spinnerSelectedItem = userInputPlayTimerReminder?.userSelection ?: selectedValuePlaytime,
            callResponseIsSuccessful = userInputPlayTimerReminder?.networkCallSuccess == true,
            saveButtonState = userInputPlayTimerReminder?.saveButtonState
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )
    }

    /**
     * Same rules as the play time reminder, for the reality check section with its own icon, texts
     * and flow.
     */
    private fun createCasinoRealityCheck(
        isExpandCasinoRealityCheck: Boolean?,
        selectedValueRealityCheck: String?,
        userInputRealityCheck: DetailsAccountDataFactory.CasinoSettingsUserInput?,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsInnerModel {
        return CasinoSettingsInnerModel(
            isViewExpand = isExpandCasinoRealityCheck ?: false,
            valueText = selectedValueRealityCheck,
            iconStart = R.drawable.ic_account_casino_reality_check,
            title = R.string.account_casino_reality_check_reminder,
            subTitle = R.string.account_casino_reality_check_reminder_sub_title,
            flow = DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck,
            spinnerList = casinoSettingsListTimer.map { options ->
                options.caption ?: ""
            },
            spinnerSelectedItem = userInputRealityCheck?.userSelection ?: selectedValueRealityCheck,
            callResponseIsSuccessful = userInputRealityCheck?.networkCallSuccess == true,
            saveButtonState = userInputRealityCheck?.saveButtonState
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )
    }

    /**
     * The time out model is built when the returned function runs, not when this method is called,
     * so it reads the cached map as it is during the fold. The function appends to the list it is
     * given and returns that same list.
     */
    private fun addTimeOutAction(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean
    ): (MutableList<AccountManagementPartsModel>) -> MutableList<AccountManagementPartsModel> {
        return {
            it.add(
                createTimeOutModel(
                    data = data,
                    cashedChangedUserAccountManagement = cashedChangedUserAccountManagement,
                    expandViews = expandViews,
                    showExtraInfoForCy = showExtraInfoForCy
                )
            )
            it
        }
    }

    /**
     * Works like addTimeOutAction for self exclusion and passes the Cy flag on.
     */
    private fun addSelfExclusionAction(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean
    ): (MutableList<AccountManagementPartsModel>) -> MutableList<AccountManagementPartsModel> {
        return {
            it.add(
                createSelfExclusionModel(
                    data = data,
                    cashedChangedUserAccountManagement = cashedChangedUserAccountManagement,
                    expandViews = expandViews,
                    showExtraInfoForCy = showExtraInfoForCy
                )
            )
            it
        }
    }


    /**
     * Works like addTimeOutAction for account closure; the closure builder takes no Cy flag.
     */
    private fun addAccountClosureAction(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): (MutableList<AccountManagementPartsModel>) -> MutableList<AccountManagementPartsModel> {
        return {
            it.add(
                createAccountClosureModel(
                    data,
                    cashedChangedUserAccountManagement,
                    expandViews
                )
            )
            it
        }
    }

    /**
     * Rewrites the daily, weekly and monthly entries in place; the caller sees the new
     * regexMinMax through its own map.
     */
    private fun updateRegexValueForLimits(
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        limit: Limits?,
        exactSysnameDaily: DetailsAccountDataFactory.HashmapSysnames?,
        exactSysnameWeekly: DetailsAccountDataFactory.HashmapSysnames?,
        exactSysnameMonthly: DetailsAccountDataFactory.HashmapSysnames?
    ) {
        // Missing bounds become 0. For example, min 10 and max 500 give (10, 500), and a missing
        // daily limit gives (0, 0).
        val dailyLimitResult = Pair(
            limit?.dailyLimit?.min ?: 0,
            limit?.dailyLimit?.max ?: 0
        )

        val weeklyLimitResult = Pair(
            limit?.weeklyLimit?.min ?: 0,
            limit?.weeklyLimit?.max ?: 0
        )

        val monthlyLimitResult = Pair(
            limit?.monthlyLimit?.min ?: 0,
            limit?.monthlyLimit?.max ?: 0
        )

        // Entries that have no cached fields are stored as null
        @Suppress("UNCHECKED_CAST")
        val limitsMap =
            cashedChangedUserLimits as MutableMap<DetailsAccountDataFactory.HashmapSysnames?, DetailsAccountDataFactory.LimitValidationFields?>

        // copy keeps every other cached field and replaces only regexMinMax.
        limitsMap[exactSysnameDaily] =
            cashedChangedUserLimits[exactSysnameDaily]?.copy(regexMinMax = dailyLimitResult)
        limitsMap[exactSysnameWeekly] = cashedChangedUserLimits[exactSysnameWeekly]?.copy(
            regexMinMax = weeklyLimitResult
        )
        limitsMap[exactSysnameMonthly] =
            cashedChangedUserLimits[exactSysnameMonthly]?.copy(regexMinMax = monthlyLimitResult)

    }

    /**
     * Three-state flag for the response dialog. It is null when there is neither a status nor a
     * password error; otherwise it is the status, or false when only a password error exists.
     * Example: status null with a password error gives false, and status true gives true.
     */
    private fun handleLimitsErrorStatus(
        responseStatus: Boolean?,
        passwordError: Int?
    ): Boolean? {
        return when {
            responseStatus == null && passwordError == null -> null
            else -> responseStatus ?: false
        }
    }
}
