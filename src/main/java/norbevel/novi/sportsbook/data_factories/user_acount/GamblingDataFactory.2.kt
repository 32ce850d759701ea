package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState.STATE_DISABLED
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState.STATE_ENABLED
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerLimit
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.CyResponsibleGamblingDataFactoryConformer
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.DetailedLimitValue
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Options

// Keeps the cached account data together with the user's unsaved changes to the
// responsible gambling, account management and casino settings sections.
class GamblingDataFactory {
    private var cashedData: AccountDetailsModel? = null

    private var spinnerinfRow: String? = null
    private val cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields?> =
        EnumMap(
            HashmapSysnames::class.java
        )
    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> =
        EnumMap(
            HashmapSysnames::class.java
        )
    private val otherCachedUserSections: HashMap<HashmapSysnames, Any> = HashMap()

    //expand mapping for expanded views
    private val expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean> =
        EnumMap(ExpandCollapseViewSysname::class.java)

    //password maps
    private val limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap?> =
        EnumMap(HashmapSysnames::class.java)

    //temporal stored data regarding datepicker and availability settings
    val availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname> =
        EnumMap(DaysSysname::class.java)
    val availableHoursAndAccountDateSelected: EnumMap<DaysSysname, List<SelectedTimeUserOption>> =
        EnumMap(DaysSysname::class.java)

    //single wager cash model
    private val singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit> =
        EnumMap(HashmapSysnames::class.java)

    //Response handling
    private val responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages> =
        EnumMap(HashmapSysnames::class.java)

    //temporal storage for values of hours and minutes on top of current viewed (AVAILABLE_HOURS)
    var tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>> =
        EnumMap(DaysSysname::class.java)
    var tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>> =
        EnumMap(DaysSysname::class.java)

    // for UI validation
    private val otherSysname = "Other"

    //limits
    private val min = 10.0
    /**
     * Bounds for amount limits, from 10 to 99999999 inclusive as they are compared elsewhere.
     */
    private val max = 99999999.0

    /**
     * mapConformer is declared and assigned further down, so reading it lazily keeps this property
     * from seeing it before the init block has run.
     */
    private val dataFactoryConformer by lazy { mapConformer }

    /**
     * TimeOut and both closure keys return the first option's sysname, but SelfExclusion returns
     * its value. A missing chain gives "".
     */
    private val cashedDataFromJsonUsername: (HashmapSysnames) -> String = f@{ sysname ->
        when (sysname) {
            HashmapSysnames.TimeOut ->
                return@f cashedData?.accountManagementOptions?.bettingTimeout?.options?.firstOrNull()?.sysname
                    ?: ""

            HashmapSysnames.SelfExclusion ->
                return@f cashedData?.accountManagementOptions?.selfExclusion?.options?.firstOrNull()?.value
                    ?: ""

            HashmapSysnames.AccountClosureDurationOptions ->
                return@f cashedData?.accountManagementOptions?.closeAccount?.durationOptions?.firstOrNull()?.sysname
                    ?: ""

            HashmapSysnames.AccountClosure ->
                return@f cashedData?.accountManagementOptions?.closeAccount?.reasonOptions?.firstOrNull()?.sysname
                    ?: ""

            else -> ""
        }
    }

    /**
     * Sections with no mandatory rule return null instead of a resource id.
     */
    private val mandatoryError: (HashmapSysnames) -> Int? = { hashSysnames ->

        when (hashSysnames) {
            HashmapSysnames.TimeOut ->
                R.string.mandatoryTimeoutError

            HashmapSysnames.SelfExclusion -> R.string.mandatorySelfError

            HashmapSysnames.AccountClosureDurationOptions -> R.string.mandatorySelfClosureDurationError

            HashmapSysnames.AccountClosure -> R.string.mandatoryClosureReason

            HashmapSysnames.DepositLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimits,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> R.string.mandatoryLimitError

            HashmapSysnames.SingleWager -> R.string.mandatoryLimitError

            HashmapSysnames.AvailablePeriod -> R.string.mandatoryAvailableHoursError

            else -> {
                null
            }
        }
    }

    private val isTimeSelectedFromJson: (day: DaysSysname) -> Boolean = f@{ day ->
        val dayObject = cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.let { detailedValue ->

            when (day) {
                DaysSysname.Monday -> detailedValue.monday
                DaysSysname.Tuesday -> detailedValue.tuesday
                DaysSysname.Wednesday -> detailedValue.wednesday
                DaysSysname.Thursday -> detailedValue.thursday
                DaysSysname.Friday -> detailedValue.friday
                DaysSysname.Saturday -> detailedValue.saturday
                DaysSysname.Sunday -> detailedValue.sunday
                else -> null
            }
        }

        // Any DaysSysname outside Monday to Sunday is treated as unselected.
        when (day) {
            DaysSysname.Monday,
            DaysSysname.Tuesday,
            DaysSysname.Wednesday,
            DaysSysname.Thursday,
            DaysSysname.Sunday,
            DaysSysname.Friday,
            DaysSysname.Saturday -> {
                // A day counts as time-selected when its availability data has at least one
                // period.
                dayObject?.limitTimePeriod?.firstOrNull() != null
            }

            else -> false
        }

    }

    private val isTimelockedFromJson: (day: DaysSysname) -> Boolean = f@{ day ->
        val dayObject = cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue?.let { detailedValue ->

            when (day) {
                DaysSysname.Monday -> detailedValue.monday
                DaysSysname.Tuesday -> detailedValue.tuesday
                DaysSysname.Wednesday -> detailedValue.wednesday
                DaysSysname.Thursday -> detailedValue.thursday
                DaysSysname.Friday -> detailedValue.friday
                DaysSysname.Saturday -> detailedValue.saturday
                DaysSysname.Sunday -> detailedValue.sunday
                else -> null
            }
        }

        when (day) {
            DaysSysname.Monday,
            DaysSysname.Tuesday,
            DaysSysname.Wednesday,
            DaysSysname.Thursday,
            DaysSysname.Friday,
            DaysSysname.Saturday,
            DaysSysname.Sunday -> {
                // A missing day object or flag counts as not locked.
                dayObject?.isLockedOutAllDay ?: false
            }

            else -> false
        }
    }

    /**
     * Computed on first access and then kept, so the default date does not advance while the
     * instance lives. The UK short format gives day/month/year.
     */
    private val returnToday: String by lazy {
        val timeFormat = java.text.DateFormat.SHORT
        val df = java.text.DateFormat.getDateInstance(timeFormat, Locale.UK)
        val cal: Calendar = Calendar.getInstance()
        df.format(cal.time)
    }

    private val correctErrorMessageWithMinMax: (HashmapSysnames) -> Int? = f@{ sysname ->

        return@f when (sysname) {
            HashmapSysnames.DepositLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimits,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.SingleWager -> {
                // Money limits and SingleWager share the same "more than" message resource.
                return@f R.string.numberErrorMoreThen
            }

            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                // Time limits use the same resource, returned as the when result.
                R.string.numberErrorMoreThen
            }

            else -> {
                return@f null
            }
        }
    }

    /**
     * Each dayAvailability step writes its own day into the map passed to invoke. A null model
     * still yields a call for every day, with null data.
     */
    private val createAvailableLimitDateList: (DetailedLimitValue?) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> =
        { day ->
            val list: EnumMap<DaysSysname, AvailabilityPeriodDateModel> =
                EnumMap(DaysSysname::class.java)

            // each day fills its own entry, chained from Monday to Sunday
            dayAvailability(day?.monday, R.string.dayMonday, DaysSysname.Monday)
                .curriedChain(
                    dayAvailability(day?.tuesday, R.string.dayTuesday, DaysSysname.Tuesday)
                )
                .curriedChain(
                    dayAvailability(day?.wednesday, R.string.dayWednesday, DaysSysname.Wednesday)
                )
                .curriedChain(
                    dayAvailability(day?.thursday, R.string.dayThursday, DaysSysname.Thursday)
                )
                .curriedChain(
                    dayAvailability(day?.friday, R.string.dayFriday, DaysSysname.Friday)
                )
                .curriedChain(
                    dayAvailability(day?.saturday, R.string.daySaturday, DaysSysname.Saturday)
                )
                .curriedChain(
                    dayAvailability(day?.sunday, R.string.daySunday, DaysSysname.Sunday)
                )
                .invoke(list)
            list
        }

    //region conformers, cashMap models adresses
    private val mapConformer: DetailsAccountDataFactoryConformer

    init {
        mapConformer = CyResponsibleGamblingDataFactoryConformer()
    }
    //endregion

    //region list
    private val casinoSettingsListReminder by lazy {
        // The labels match the values: 30, 45, 60 and 120. The last entry has value 0 and takes
        // its label from spinnerinfRow.
        listOf<Options>(
            Options(value = 0 + 30, sysname = "30'"),
            Options(value = 0 + 45, sysname = "45'"),
            Options(value = 0 + 60, sysname = "60'"),
            Options(value = 0 + 60 * 2, sysname = "120'"),
            Options(value = 0, sysname = spinnerinfRow)
        )
    }

    /**
     * Lazy, so spinnerinfRow is read once, when the list is first built; later changes to it do
     * not reach either list.
     */
    private val casinoSettingsListTimer by lazy {
        listOf<Options>(
            Options(value = 30, sysname = "30'"),
            Options(value = 60, sysname = "60'"),
            Options(value = 60 * 2 - 30, sysname = "90'"),
            Options(value = 60 * 3, sysname = "180'"),
            Options(value = 0, sysname = spinnerinfRow)
        )
    }
    //endregion

    private val limitType: (HashmapSysnames) -> LimitTypes = { sysname ->
        when (sysname) {
            HashmapSysnames.DepositLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly -> LimitTypes.DEPOSIT

            HashmapSysnames.LossLimits,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly -> LimitTypes.LOSS

            HashmapSysnames.StakeLimits,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly -> LimitTypes.STAKE

            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> LimitTypes.TIME

            else -> LimitTypes.NONE
        }
    }

    /**
     * The API message is written only onto an existing entry; a missing key ends up holding null.
     */
    private val accountSetErrors: (Pair<HashmapSysnames, GeneralApiModel>) -> Unit = { (sysname, model) ->
        cashedChangedUserAccountManagement[sysname] =
            cashedChangedUserAccountManagement[sysname]?.copy(errorMessage = model.message)
    }

    //region user and other account data saver functions
    private val clearManagementOption: (HashmapSysnames) -> Unit = { sysname ->
        cashedChangedUserAccountManagement.remove(sysname)
    }

    /**
     * Takes Unit so it can be passed as a function value. It resets the cached model and the
     * per-section maps, but not expandedViews or the availability day maps.
     */
    val clearAll: (Unit) -> Unit = {
        cashedData = null
        cashedChangedUserAccountManagement.clear()
        cashedChangedUserLimits.clear()
        responseStatusMessage.clear()
        singleWagerMap.clear()
        otherCachedUserSections.clear()
        responseStatusMessage.clear()
        limitsPassword.clear()
    }

    /**
     * The day maps are cleared for every day whatever key is passed; only the password and
     * response entries are removed by key.
     */
    private val clearAvailabilityLimits: (HashmapSysnames) -> Unit = { sysame ->
        availableHoursSelectedButton.clear()
        availableHoursAndAccountDateSelected.clear()
        limitsPassword.remove(sysame)
        responseStatusMessage.remove(sysame)
        tempHoursValue.clear()
        tempMinutesValue.clear()
    }

    private val clearSingleWager: (HashmapSysnames) -> Unit = { sysame ->
        singleWagerMap.clear()
        limitsPassword.remove(sysame)
        responseStatusMessage.remove(sysame)
    }

    private val clearExpandCollapse: (FlowTriggered) -> Unit = f@{ flow ->
        val sysname = fetchRightSysnameForCollapse(flow)
        // Flows without a collapsible view leave expandedViews untouched.
        if (sysname != null) {
            expandedViews.remove(sysname)
        } else return@f

    }

    /**
     * Returns the key it was given, so the result can feed straight into updateSaveButtonState.
     */
    private val updateSpinnerValue: (Pair<HashmapSysnames?, SpinnerLimit?>) -> HashmapSysnames? = f@{ (sysame, options) ->
        when (sysame) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions -> {
                val model = cashedChangedUserAccountManagement[sysame]?.copy(
                    spinnerSelectedValue = options
                )

                if (model != null)
                    cashedChangedUserAccountManagement[sysame] = model

            }

            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly -> {
                val model = cashedChangedUserLimits[sysame]?.copy(
                    isOther = options?.sysname == otherSysname,
                    spinnerSelectedValue = options
                )

                if (model != null)
                    cashedChangedUserLimits[sysame] = model

            }

            HashmapSysnames.CasinoPlayTimeReminder,
            HashmapSysnames.CasinoRealityCheck -> {
                // The cast fails quietly to null when the stored section is not a casino input,
                // and nothing is written.
                var model = otherCachedUserSections[sysame] as? CasinoSettingsUserInput

                model = model?.copy(
                    value = options?.value
                )
                if (model != null)
                    otherCachedUserSections[sysame] = model
            }

            else -> {

            }
        }
        return@f sysame
    }

    private val updateDateValue: (Pair<HashmapSysnames, String>) -> Unit = { (sysame, value) ->
        when (sysame) {
            // Only the closure duration takes a date; other keys are ignored.
            HashmapSysnames.AccountClosureDurationOptions -> {
                val model = cashedChangedUserAccountManagement[sysame]?.copy(
                    dateSelectedValue = value
                )

                if (model != null)
                    cashedChangedUserAccountManagement[sysame] = model

            }
            else -> {

            }
        }
    }

    private val updateCheckBoxValue: (Pair<HashmapSysnames?, Boolean>) -> HashmapSysnames? = f@{ (sysname, value) ->

        if (sysname == null)
            return@f sysname

        when (sysname) {

            HashmapSysnames.Withdrawal -> {
                // Withdrawal keeps its state in otherCachedUserSections, while every other
                // checkbox targets the limits map.
                val check = otherCachedUserSections[sysname] as? WithdrawalUserInput
                if (check != null) {
                    otherCachedUserSections[sysname] = check.copy(
                        isChecked = value
                    )
                }

            }
            else -> {

                val model = cashedChangedUserLimits[sysname]?.copy(
                    isChecked = value
                )
                if (model != null) {
                    cashedChangedUserLimits[sysname] = model
                }
            }
        }
        return@f sysname
    }

    private val updateFilterUserInput: (Pair<HashmapSysnames?, String?>) -> HashmapSysnames? = f@{ (sysname, sysNamevalue) ->

        if (sysname == null)
            return@f sysname

        when (sysname) {
            HashmapSysnames.SingleWager -> {
                // SingleWager is the only input here that creates its entry when missing, and it
                // starts enabled; other limits update only entries that already exist.
                val model = singleWagerMap[sysname]?.copy(
                    filter = sysNamevalue
                ) ?: SingleWagerLimit(
                    filter = sysNamevalue,
                    isEnabled = true
                )

                singleWagerMap[sysname] = model
            }
            else -> {

                // New input clears any earlier error for the limit, so a stale message is not
                // shown against changed text.
                val model = cashedChangedUserLimits[sysname]?.copy(
                    userInput = sysNamevalue,
                    errorMessage = null
                )

                if (model != null)
                    cashedChangedUserLimits[sysname] = model
            }

        }
        return@f sysname
    }

    private val updateSwitchValue: (Pair<HashmapSysnames?, Boolean>) -> HashmapSysnames? = f@{ (sysname, value) ->
        if (sysname == null)
            return@f sysname

        // Switching does nothing until a SingleWager entry exists, which typing in its filter
        // creates.
        val model = singleWagerMap[sysname]?.copy(
            isEnabled = value
        )

        if (model != null)
            singleWagerMap[sysname] = model

        return@f sysname
    }

    private val updatePasswords: (Pair<HashmapSysnames?, String?>) -> HashmapSysnames? = f@{ (sysname, value) ->
        when (sysname) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure -> {
                val model = cashedChangedUserAccountManagement[sysname]?.copy(
                    passwordValue = value
                )

                if (model != null)
                    cashedChangedUserAccountManagement[sysname] = model

            }

            /*different type of passworrd screen*/
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.SingleWager,
            HashmapSysnames.AvailablePeriod -> {
                // Creates the password entry on first input, so these screens always hold a model
                // after typing, unlike the account management keys above.
                val model = limitsPassword[sysname]?.copy(
                    passwordValue = value
                ) ?: LimitsPassWordMap(
                    passwordValue = value
                )
                limitsPassword[sysname] = model
            }

            else -> {

            }
        }

        return@f sysname
    }

    private val updateSaveButtonState: (HashmapSysnames?) -> Unit = f@{ sysame ->

        if (sysame == null)
            return@f

        when (sysame) {

            // A change to any daily, weekly or monthly sub-limit re-evaluates the save state of
            // the whole deposit group.
            HashmapSysnames.DepositLimits, HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly -> {
                compareClassicLimits(sysame)
                setSaveButtonState(
                    HashmapSysnames.DepositLimits,
                    HashmapSysnames.DepositLimitsDaily,
                    HashmapSysnames.DepositLimitsWeekly,
                    HashmapSysnames.DepositLimitsMonthly,
                )
            }

            HashmapSysnames.LossLimits, HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly -> {
                compareClassicLimits(sysame)
                setSaveButtonState(
                    HashmapSysnames.LossLimits,
                    HashmapSysnames.LossLimitsDaily,
                    HashmapSysnames.LossLimitsWeekly,
                    HashmapSysnames.LossLimitsMonthly,
                )
            }

            HashmapSysnames.StakeLimits,HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly -> {
                compareClassicLimits(sysame)
                setSaveButtonState(
                    HashmapSysnames.StakeLimits,
                    HashmapSysnames.StakeLimitsDaily,
                    HashmapSysnames.StakeLimitsWeekly,
                    HashmapSysnames.StakeLimitsMonthly,
                )
            }

            HashmapSysnames.TimeLimits, HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly -> {
                compareClassicLimits(sysame)
                setSaveButtonState(
                    HashmapSysnames.TimeLimits,
                    HashmapSysnames.TimeLimitsDaily,
                    HashmapSysnames.TimeLimitsWeekly,
                    HashmapSysnames.TimeLimitsMonthly,
                )
            }

            /*Different data type for saving*/
            HashmapSysnames.SingleWager -> {
                val buttonState = compareWager()
                // No entry is created here; if SingleWager has no password model yet, the entry
                // stays null.
                limitsPassword[HashmapSysnames.SingleWager] =
                    limitsPassword[HashmapSysnames.SingleWager]?.copy(buttonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
            }

            HashmapSysnames.AvailablePeriod -> {

                val buttonState = compareAvailabilityLimits()
                // Unlike SingleWager, the availability entry is created when it is missing, so its
                // button state is always recorded.
                val model = limitsPassword[HashmapSysnames.AvailablePeriod]?.copy(buttonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
                    ?: LimitsPassWordMap(buttonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
                limitsPassword.set(HashmapSysnames.AvailablePeriod, model)
            }

            HashmapSysnames.TimeOut,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.SelfExclusion,-> {
                // When there is no entry for this key, the null-safe chain gives a null password,
                // which counts as empty, so the state is disabled.
                val isEnabled = !cashedChangedUserAccountManagement[sysame]?.passwordValue.isNullOrEmpty()
                val model =
                    cashedChangedUserAccountManagement[sysame]?.copy(
                        buttonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )

                // If the key had no entry, model is null, and a null value is stored under the key
                // instead of leaving it absent.
                cashedChangedUserAccountManagement[sysame] = model
            }
            HashmapSysnames.CasinoPlayTimeReminder -> {
                val value = findSelectedPlaytimeValue(cashedData?.realityCheckInterval)
                val shouldCheckEnable = otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput

                // Enabled only when the user has picked a value and it differs from the one
                // currently stored on the account; no selection means disabled.
                val isEnabled: Boolean =  if (shouldCheckEnable?.userSelection != null) {
                    (shouldCheckEnable.userSelection!=value)
                } else {
                    false
                }
                val check = otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] = check.copy(
                        buttonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }
            }
            HashmapSysnames.CasinoRealityCheck -> {
                val value = findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval)
                val shouldCheckEnable = otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput

                // Same rule as the play time reminder, compared against mtRealityCheckInterval
                // instead.
                val isEnabled: Boolean =  if (shouldCheckEnable?.userSelection != null) {
                    (shouldCheckEnable.userSelection!=value)
                } else {
                    false
                }
                val check = otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] = check.copy(
                        buttonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }

            }
            HashmapSysnames.Withdrawal -> {
                val isEnabled = shouldChangeSaveButtonStateWithdrawalSettings()
                val check = otherCachedUserSections[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.Withdrawal] = check.copy(
                        buttonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }
            }
            else -> Unit
        }
    }
    //endregion

    //region response
    val resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit = { response ->
        cashedData?.withdrawSettingsWrapperModel?.setChangeWithdrawSettingsModel(response.changeWithdrawSettingsModel)
        val check = otherCachedUserSections[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
        if (check != null) {
            // The message is kept only on failure, and the save button is disabled in both cases.
            otherCachedUserSections[HashmapSysnames.Withdrawal] = check.copy(
                buttonState = STATE_DISABLED,
                message = if (response.success != true) response.message else null,
                success = response.success
            )
        }

    }

    private val resetCashedCasinoModels: (Pair<FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit = f@{ (flow, response) ->

        response.mtRealityCheckInterval?.let {
            // Cached intervals are replaced only when the response carries a value, so a partial
            // response keeps the old settings.
            cashedData?.mtRealityCheckInterval = it
        }

        response.realityCheckInterval?.let {
            cashedData?.realityCheckInterval = it
        }

        val sysname = fetchRightSysnameForPassword(flow)
        val model = sysname?.let { otherCachedUserSections[it] } as? CasinoSettingsUserInput
        if (model != null) {
            // sysname cannot be null here, because a non-null model needs a non-null key, so the
            // None fallback only satisfies the type checker.
            otherCachedUserSections[sysname ?: HashmapSysnames.None] = model.copy(
                buttonState = STATE_DISABLED,
                message = response.message,
                success = response.success
            )
        }
    }
    //endregion

    //region functions cash and compare
    private val clearLimits: (HashmapSysnames) -> Unit = f@{ sysname ->

        val hashmaps: Triple<HashmapSysnames?, HashmapSysnames?, HashmapSysnames?> = findTheCorrectDailyWeeklyMonthlySysnames(sysname)
            ?: Triple<HashmapSysnames?, HashmapSysnames?, HashmapSysnames?>(null, null, null)
        // A null lookup becomes three nulls, so only the parent entry is removed.
        val (daily, weekly, monthly) = hashmaps

        // Removes the parent key and its period keys, but password and response state are kept
        // only under the parent key.
        cashedChangedUserLimits.remove(sysname)
        daily?.let { cashedChangedUserLimits.remove(it) }
        weekly?.let { cashedChangedUserLimits.remove(it) }
        monthly?.let { cashedChangedUserLimits.remove(it) }

        limitsPassword.remove(sysname)

        responseStatusMessage.remove(sysname)

    }
    //endregion

    //region properties for UI
    private val selectedSysname: (HashmapSysnames) -> String = f@{ sysname ->

        cashedChangedUserAccountManagement[sysname]?.spinnerSelectedValue?.sysname?.let { changedValue ->
            return@f changedValue
        } ?: run {
            // Falls back to the first option from the cached account when the user has not picked
            // a spinner value.
            return@f cashedDataFromJsonUsername(sysname)
        }
    }

    private val selectedValue: (HashmapSysnames) -> String = f@{ sysname ->
        cashedChangedUserAccountManagement[sysname]?.spinnerSelectedValue?.value?.let { changedValue ->
            return@f changedValue
        } ?: run {
            return@f cashedDataFromJsonUsername(sysname)
        }
    }

    private val selectedValueDurationOption: (HashmapSysnames) -> String = f@{ sysname ->
        cashedChangedUserAccountManagement[sysname]?.dateSelectedValue?.let { changedValue ->
            return@f changedValue
        } ?: run {
            // With no date chosen by the user, the closure duration shows the date from
            // returnToday.
            return@f returnToday
        }
    }

    private val password: (HashmapSysnames?) -> String = f@{ sysname ->
        when (sysname) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions -> {
                cashedChangedUserAccountManagement[sysname]?.passwordValue ?: ""
            }

            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.SingleWager,
            HashmapSysnames.AvailablePeriod -> {
                // Period sub-keys such as DepositLimitsDaily are not listed, so they always yield
                // "".
                limitsPassword.get(sysname)?.passwordValue ?: ""
            }

            else -> ""
        }
    }
    //endregion

}
