package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import java.util.Calendar
import java.util.EnumMap
import java.util.TimeZone
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.DetailedLimitValue
import novi.norbevel.library.account.models.limits.LimitTypes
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
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.CyResponsibleGamblingDataFactoryConformer
import java.util.HashMap
import java.util.Locale
import novi.norbevel.library.account.models.limits.Options
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames.*
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import kotlin.Pair
import kotlin.Unit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.TimePicker
import norbevel.novi.sportsbook.utils.extensions.toDoubleOrNullCustom
import novi.norbevel.library.account.models.limits.DetailedLimitValueRequest
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import novi.norbevel.library.account.models.limits.LimitTimePeriodOptions
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import novi.norbevel.library.account.models.limits.SingleLimit
import novi.norbevel.library.account.models.limits.DayLimitsModelRequest
import novi.norbevel.library.account.models.limits.LimitTimeSlotsRequest
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.utils.extensions.isGreaterThanOrEqual
import norbevel.novi.sportsbook.utils.extensions.isSmallerThanOrEqual

/**
 * All state below lives in instance fields that start empty and are filled lazily by the init,
 * update and response functions, so one instance carries a whole editing session.
 */
class GamblingDataFactory {
    /**
     * Server snapshot that every "from JSON" lookup reads. It is set by cashUseFullData, partly
     * replaced by the response handlers and nulled by clearAll; while it is null those lookups
     * yield "", false, null or today's date.
     */
    private var cashedData: AccountDetailsModel? = null

    /**
     * Edits for TimeOut, SelfExclusion, AccountClosure and AccountClosureDurationOptions. Values
     * are nullable because some writes store a copy of a missing entry; present() removes such
     * null values before the map reaches the conformer.
     */
    private val cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields?> =
        EnumMap(
            HashmapSysnames::class.java
        )

    /**
     * Edits per limit period, keyed only by the Daily, Weekly and Monthly sysnames.
     * checkIfNeedToInit never stores the parent keys such as DepositLimits here; those live in
     * limitsPassword.
     */
    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> =
        EnumMap(
            HashmapSysnames::class.java
        )

    /**
     * Mixed values: CasinoSettingsUserInput under the two casino keys and WithdrawalUserInput
     * under Withdrawal. Every reader casts with as?, so a value of the wrong type reads as absent.
     */
    private val otherCachedUserSections: HashMap<HashmapSysnames, Any> = HashMap()

    //expand mapping for expanded views
    private val expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean> =
        EnumMap(ExpandCollapseViewSysname::class.java)

    //password maps
    private val limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap?> =
        EnumMap(HashmapSysnames::class.java)

    //single wager cash model
    private val singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit> =
        EnumMap(HashmapSysnames::class.java)

    //Response handling
    private val responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages> =
        EnumMap(HashmapSysnames::class.java)

    //temporal stored data regarding datepicker and availability settings
    val availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname> =
        EnumMap(DaysSysname::class.java)

    /**
     * Committed time picks per day. cashUserInputDate removes the entry with the same fromOrTo
     * before adding the new one, so a day holds at most one FROM pick and one TO pick.
     */
    val availableHoursAndAccountDateSelected: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>> =
        EnumMap(DaysSysname::class.java)

    //temporal storage for values of hours and minutes on top of current viewed (AVAILABLE_HOURS)
    var tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>> =
        EnumMap(DaysSysname::class.java)

    /**
     * Like tempHoursValue, these are staged picker values that have not been committed yet. Hours
     * and Minutes events write them, OkButton moves them into availableHoursAndAccountDateSelected
     * and removes them, and Clear discards them.
     */
    var tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>> =
        EnumMap(DaysSysname::class.java)

    /**
     * Caption of the value-0 row in both casino lists. The lazy lists capture this value the first
     * time they are read, so updateSpinnerOtherValueToCorrectLanguage must be called before then;
     * a later call does not change the lists.
     */
    private var spinnerinfRow: String? = null

    /**
     * The first element is the section the conformer picks for a flow. The second element flips on
     * every trigger, so two requests to scroll to the same section still produce different values.
     */
    private var autoScrollToGamblingSection : Pair<Int?, Boolean?>? = null

    /**
     * The seven weekdays map to the server's per-day availability. AccountClosureDay falls into
     * the else branches of every day lookup, so it gets no server data and is never sent in a
     * request.
     */
    enum class DaysSysname {
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,
        AccountClosureDay;
    }

    /**
     * Per-day choice in the available-hours section: Yes sends no time slot, No sets
     * isLockedOutAllDay, and Time sends the picked slot (see createDailyRequestLimit).
     */
    enum class RadioButtonSysname {
        Yes,
        No,
        Time;
    }

    /**
     * The 25 hour labels offered in both pickers. "24" is included so that an end of day can be
     * chosen; createDailyRequestLimit turns an end time of 2400 into "0000".
     */
    private val listOfTime = listOf("00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24")

    // for UI validation
    private val otherSysname = "Other"

    //limits
    private val min = 10.0

    /**
     * Together with min (10.0), this bounds a custom "Other" limit value in validateIfItShould,
     * where the comparison uses isGreaterThanOrEqual and isSmallerThanOrEqual.
     */
    private val max = 99999999.0

    /**
     * This is lazy because mapConformer is assigned in the init block further down. Property
     * initializers run in declaration order, so reading mapConformer directly here would happen
     * before it is set.
     */
    private val dataFactoryConformer by lazy { mapConformer }

    /**
     * Server default for a management option: the sysname of the first option, except for
     * SelfExclusion, which uses the first option's value. The result is "" when the data is
     * missing or the key is not one of these four.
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
     * Returns the error string shown when no period of a section is activated (used by
     * mandatoryLimitsVerification). Keys outside these groups return null.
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

    /**
     * True when the server's entry for the day has at least one time period. AccountClosureDay and
     * a missing snapshot give false.
     */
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

        when (day) {
            DaysSysname.Monday,
            DaysSysname.Tuesday,
            DaysSysname.Wednesday,
            DaysSysname.Thursday,
            DaysSysname.Sunday,
            DaysSysname.Friday,
            DaysSysname.Saturday -> {
                // Only the first period is checked, matching the one-slot-per-day requests built
                // in createDailyRequestLimit.
                dayObject?.limitTimePeriod?.firstOrNull() != null
            }

            else -> false
        }

    }

    /**
     * Reads the server's isLockedOutAllDay flag for the day. It gives false when the flag, the day
     * or the snapshot is missing, and for AccountClosureDay.
     */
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
                dayObject?.isLockedOutAllDay ?: false
            }

            else -> false
        }
    }

    /**
     * Formats the current date with DateFormat.SHORT in Locale.UK, which puts the day before the
     * month. It is computed once on first access, so the default date does not change while this
     * instance lives.
     */
    private val returnToday: String by lazy {
        val timeFormat = java.text.DateFormat.SHORT
        val df = java.text.DateFormat.getDateInstance(timeFormat, Locale.UK)
        val cal: Calendar = Calendar.getInstance()
        df.format(cal.time)
    }

    /**
     * Money limits and time limits share the same range message. For any other key the result is
     * null, and validateIfItShould then stores a null responseError.
     */
    private val correctErrorMessageWithMinMax: (HashmapSysnames?) -> Int? = f@{ sysname ->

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
                return@f R.string.numberErrorMoreThen
            }

            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                R.string.numberErrorMoreThen
            }

            else -> {
                return@f null
            }
        }
    }

    /**
     * Each call starts a fresh map, so repeated calls share no state. Each dayAvailability call
     * returns a function that fills its own day's entry; a null argument passes null days to every
     * builder.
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

    /**
     * The country conformer chosen here builds every section in castDataToList and decides the
     * auto-scroll target.
     */
    init {
        mapConformer = CyResponsibleGamblingDataFactoryConformer()
    }

    //region list
    private val casinoSettingsListReminder by lazy {
        // Values are minutes and captions are the displayed labels. findSelectedPlaytimeValue
        // turns the server's minutes into a caption and getCasinoSelected turns a caption back
        // into minutes, for example 120 and "120'".
        listOf<Options>(
            Options(value = 0 + 30, caption = "30'"),
            Options(value = 0 + 45, caption = "45'"),
            Options(value = 0 + 60, caption = "60'"),
            Options(value = 0 + 60 * 2, caption = "120'"),
            Options(value = 0, caption = spinnerinfRow)
        )
    }

    /**
     * Same scheme as the reminder list, with its own steps: "90'" holds 90 and "180'" holds 180.
     * This list serves the reality check section.
     */
    private val casinoSettingsListTimer by lazy {
        listOf<Options>(
            Options(value = 30, caption = "30'"),
            Options(value = 60, caption = "60'"),
            Options(value = 60 * 2 - 30, caption = "90'"),
            Options(value = 60 * 3, caption = "180'"),
            Options(value = 0, caption = spinnerinfRow)
        )
    }

    internal val limitType: (HashmapSysnames?) -> LimitTypes? = GamblingLimitTypeFunction

    /**
     * Replaces only responseError on the current entry for the key, keeping every other field of
     * the copy.
     */
    internal val accountSetErrors: (Pair<HashmapSysnames?, GeneralApiModel>) -> Unit = { (sysname, model) ->
        cashedChangedUserAccountManagement[sysname] =
            cashedChangedUserAccountManagement[sysname]?.copy(responseError = model.message)
    }

    //region properties for UI
    internal val selectedSysname: (HashmapSysnames) -> String = f@{ sysname ->

        cashedChangedUserAccountManagement[sysname]?.spinnerSelectedValue?.sysname?.let { changedValue ->
            return@f changedValue
        } ?: run {
            // If the user has not chosen anything, the server's first option is shown.
            return@f cashedDataFromJsonUsername(sysname)
        }
    }

    /**
     * Reads the value field instead of sysname but falls back to the same server default, so for
     * SelfExclusion both getters return that option's value.
     */
    internal val selectedValue: (HashmapSysnames) -> String = f@{ sysname ->
        cashedChangedUserAccountManagement[sysname]?.spinnerSelectedValue?.value?.let { changedValue ->
            return@f changedValue
        } ?: run {
            return@f cashedDataFromJsonUsername(sysname)
        }
    }

    /**
     * For the closure duration date, the fallback is today's date as formatted by returnToday.
     */
    internal val selectedValueDurationOption: (HashmapSysnames) -> String = f@{ sysname ->
        cashedChangedUserAccountManagement[sysname]?.dateSelectedValue?.let { changedValue ->
            return@f changedValue
        } ?: run {
            return@f returnToday
        }
    }

    /**
     * Management flows keep the password inside their own entry, while limit sections keep it in
     * limitsPassword under the parent key. The result is "" when no entry exists.
     */
    internal val password: (HashmapSysnames?) -> String = f@{ sysname ->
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
                limitsPassword.get(sysname)?.passwordValue ?: ""
            }

            else -> ""
        }
    }

    //region user and other account data saver functions
    internal val clearManagementOption: (HashmapSysnames?) -> Unit = { sysname ->
        cashedChangedUserAccountManagement.remove(sysname)
    }

    //region functions cash and compare
    internal val clearLimits: (HashmapSysnames?) -> Unit = f@{ sysname ->

        val hashmaps: Triple<HashmapSysnames?, HashmapSysnames?, HashmapSysnames?> = findTheCorrectDailyWeeklyMonthlySysnames(sysname)
            ?: Triple<HashmapSysnames?, HashmapSysnames?, HashmapSysnames?>(null, null, null)
        // For a key that is not a limit group, the triple of nulls means only the key itself is
        // removed below.
        val (daily, weekly, monthly) = hashmaps

        // Removes the key itself first, then each period key of the group, so that stale period
        // edits do not reappear when the section is reopened.
        cashedChangedUserLimits.remove(sysname)
        daily?.let { cashedChangedUserLimits.remove(it) }
        weekly?.let { cashedChangedUserLimits.remove(it) }
        monthly?.let { cashedChangedUserLimits.remove(it) }

        // The password entry and the server message are stored under the parent key only, so one
        // removal each is enough.
        limitsPassword.remove(sysname)

        responseStatusMessage.remove(sysname)

    }

    /**
     * Resets the snapshot and most edit maps. expandedViews, the availability-hours maps and the
     * staged picker values are not touched here; clearAvailabilityLimits resets the latter.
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
     * Clears the staged and committed picks for every day, not only for one day; the password and
     * message are removed only for the given key.
     */
    internal val clearAvailabilityLimits: (HashmapSysnames?) -> Unit = { sysame ->
        availableHoursSelectedButton.clear()
        availableHoursAndAccountDateSelected.clear()
        limitsPassword.remove(sysame)
        responseStatusMessage.remove(sysame)
        tempHoursValue.clear()
        tempMinutesValue.clear()
    }

    /**
     * Clears the whole single wager map, plus the password and message stored under the given key.
     */
    internal val clearSingleWager: (HashmapSysnames?) -> Unit = { sysame ->
        singleWagerMap.clear()
        limitsPassword.remove(sysame)
        responseStatusMessage.remove(sysame)
    }

    /**
     * Collapses the section that belongs to the flow. Flows with no collapse key leave
     * expandedViews unchanged.
     */
    internal val clearExpandCollapse: (FlowTriggered) -> Unit = f@{ flow ->
        val sysname = fetchRightSysnameForCollapse(flow)
        if (sysname != null) {
            expandedViews.remove(sysname)
        } else return@f

    }

    /**
     * Sends a spinner pick to the map that owns the key. Each branch only copies an existing
     * entry, so checkIfNeedToInit must have run for the key first; without an entry the pick is
     * dropped. The key is returned so the caller can chain it into updateSaveButtonState.
     */
    internal val updateSpinnerValue: (Pair<HashmapSysnames?, SpinnerLimit?>) -> HashmapSysnames? = f@{ (sysame, options) ->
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
                // Choosing the row whose sysname equals otherSysname switches the limit to
                // free-text entry, so later reads take value instead of spinnerValue.
                val model = cashedChangedUserLimits[sysame]?.copy(
                    isOtherSelected = options?.sysname == otherSysname,
                    spinnerValue = options
                )

                if (model != null)
                    cashedChangedUserLimits[sysame] = model

            }

            // For the casino sections, only the picked row's value is kept, as userSelection;
            // updateSaveButtonState compares it with the caption of the server interval.
            HashmapSysnames.CasinoPlayTimeReminder,
            HashmapSysnames.CasinoRealityCheck -> {
                var model = otherCachedUserSections[sysame] as? CasinoSettingsUserInput

                model = model?.copy(
                    userSelection = options?.value
                )
                if (model != null)
                    otherCachedUserSections[sysame] = model
            }

            else -> {

            }
        }
        // The key is returned unchanged, even when no branch matched or no entry existed.
        return@f sysame
    }

    /**
     * Only the closure duration entry stores a date. For any other key the value is ignored.
     */
    internal val updateDateValue: (Pair<HashmapSysnames?, String>) -> Unit = { (sysame, value) ->
        when (sysame) {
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

    /**
     * Withdrawal stores the tick as isDisableClicked. Any other key is treated as a limit period
     * and sets isActivated. Both branches need an existing entry.
     */
    internal val updateCheckBoxValue: (Pair<HashmapSysnames?, Boolean>) -> HashmapSysnames? = f@{ (sysname, value) ->

        if (sysname == null)
            return@f sysname

        when (sysname) {

            HashmapSysnames.Withdrawal -> {
                val check = otherCachedUserSections[sysname] as? WithdrawalUserInput
                if (check != null) {
                    otherCachedUserSections[sysname] = check.copy(
                        isDisableClicked = value
                    )
                }

            }
            else -> {

                val model = cashedChangedUserLimits[sysname]?.copy(
                    isActivated = value
                )
                if (model != null) {
                    cashedChangedUserLimits[sysname] = model
                }
            }
        }
        return@f sysname
    }

    internal val updateFilterUserInput: (Pair<HashmapSysnames?, String?>) -> HashmapSysnames? = f@{ (sysname, sysNamevalue) ->

        if (sysname == null)
            return@f sysname

        when (sysname) {
            HashmapSysnames.SingleWager -> {
                // Unlike the limit branch, a missing single wager entry is created here with
                // isActivated true, so typing a value also switches the limit on.
                val model = singleWagerMap[sysname]?.copy(
                    defaultValue = sysNamevalue
                ) ?: SingleWagerLimit(
                    defaultValue = sysNamevalue,
                    isActivated = true
                )

                singleWagerMap[sysname] = model
            }
            else -> {

                // responseError is reset on every keystroke so that a previous validation message
                // disappears while the user edits the value.
                val model = cashedChangedUserLimits[sysname]?.copy(
                    value = sysNamevalue,
                    responseError = null
                )

                if (model != null)
                    cashedChangedUserLimits[sysname] = model
            }

        }
        return@f sysname
    }

    /**
     * Only singleWagerMap is updated, and only when an entry for the key already exists.
     */
    internal val updateSwitchValue: (Pair<HashmapSysnames?, Boolean>) -> HashmapSysnames? = f@{ (sysname, value) ->
        if (sysname == null)
            return@f sysname

        val model = singleWagerMap[sysname]?.copy(
            isActivated = value
        )

        if (model != null)
            singleWagerMap[sysname] = model

        return@f sysname
    }

    /**
     * Management flows store the password in their existing entry and ignore it if there is none.
     * Limit sections create their limitsPassword entry on demand.
     */
    internal val updatePasswords: (Pair<HashmapSysnames?, String?>) -> HashmapSysnames? = f@{ (sysname, value) ->
        when (sysname) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions -> {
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

    /**
     * Recomputes the save button of the section that owns the key. A limit period key first
     * updates its own changed flag, then the parent's button is enabled if any of the three
     * periods differs from the server. For example, DepositLimitsWeekly changing from 100 to 200
     * sets the weekly flag, and DepositLimits becomes STATE_ENABLED.
     */
    internal val updateSaveButtonState: (HashmapSysnames?) -> Unit = f@{ sysame ->

        if (sysame == null)
            return@f

        when (sysame) {

            HashmapSysnames.DepositLimits, HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly -> {
                // Only the key that triggered the call is compared again; the other two periods
                // keep the flag from their last comparison.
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
                // A missing SingleWager password entry stays missing, because copy on null yields
                // null.
                val buttonState = compareWager()
                limitsPassword[HashmapSysnames.SingleWager] =
                    limitsPassword[HashmapSysnames.SingleWager]?.copy(saveButtonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
            }

            HashmapSysnames.AvailablePeriod -> {

                // Unlike single wager, the availability password entry is created here if it does
                // not exist, so its button state is always stored.
                val buttonState = compareAvailabilityLimits()
                val model = limitsPassword[HashmapSysnames.AvailablePeriod]?.copy(saveButtonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
                    ?: LimitsPassWordMap(saveButtonState = if (buttonState) STATE_ENABLED else STATE_DISABLED)
                limitsPassword.set(HashmapSysnames.AvailablePeriod, model)
            }

            HashmapSysnames.TimeOut,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.SelfExclusion,-> {
                // For management flows the button depends only on whether a password has been
                // typed, with no comparison against server data.
                val isEnabled = !cashedChangedUserAccountManagement[sysame]?.passwordValue.isNullOrEmpty()
                val model =
                    cashedChangedUserAccountManagement[sysame]?.copy(
                        shouldHaveActivateSaveButton = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )

                cashedChangedUserAccountManagement[sysame] = model
            }
            // The button is enabled when a selection exists and its caption differs from the
            // caption of the server interval. For example, a server value of 60 maps to "60'", so
            // picking "120'" enables the button; with no selection it stays disabled.
            HashmapSysnames.CasinoPlayTimeReminder -> {
                val value = findSelectedPlaytimeValue(cashedData?.realityCheckInterval)
                val shouldCheckEnable = otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput

                val isEnabled: Boolean =  if (shouldCheckEnable?.userSelection != null) {
                    (shouldCheckEnable.userSelection!=value)
                } else {
                    false
                }
                val check = otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.CasinoPlayTimeReminder] = check.copy(
                        saveButtonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }
            }
            // Same rule as the play time reminder, but matched against the timer list and the
            // server's mtRealityCheckInterval.
            HashmapSysnames.CasinoRealityCheck -> {
                val value = findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval)
                val shouldCheckEnable = otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput

                val isEnabled: Boolean =  if (shouldCheckEnable?.userSelection != null) {
                    (shouldCheckEnable.userSelection!=value)
                } else {
                    false
                }
                val check = otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.CasinoRealityCheck] = check.copy(
                        saveButtonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }

            }
            // See shouldChangeSaveButtonStateWithdrawalSettings; the state is written only if a
            // WithdrawalUserInput entry exists.
            HashmapSysnames.Withdrawal -> {
                val isEnabled = shouldChangeSaveButtonStateWithdrawalSettings()
                val check = otherCachedUserSections[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
                if (check != null) {
                    otherCachedUserSections[HashmapSysnames.Withdrawal] = check.copy(
                        saveButtonState = if (isEnabled == true) STATE_ENABLED else STATE_DISABLED,
                    )
                }
            }
            else -> Unit
        }
    }

    //region response
    val resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit = { response ->
        cashedData?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel = response.changeWithdrawSettingsModel
        val check = otherCachedUserSections[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
        if (check != null) {
            // A failed call keeps the server's message for display. A successful call clears the
            // message and disables the button until the next edit.
            otherCachedUserSections[HashmapSysnames.Withdrawal] = check.copy(
                saveButtonState = STATE_DISABLED,
                netWorkCallMessage = if (response.success != true) response.message else null,
                networkCallSuccess = response.success
            )
        }

    }

    /**
     * Copies each interval present in the response into the snapshot, so later button comparisons
     * use the new value. It then resets the section's button and stores the response message and
     * success flag.
     */
    internal val resetCashedCasinoModels: (Pair<FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit = f@{ (flow, response) ->

        response.mtRealityCheckInterval?.let {
            cashedData?.mtRealityCheckInterval = it
        }

        response.realityCheckInterval?.let {
            cashedData?.realityCheckInterval = it
        }

        // The flow decides which casino entry is reset; a flow with no matching
        // CasinoSettingsUserInput leaves the entries unchanged.
        val sysname = fetchRightSysnameForPassword(flow)
        val model = sysname?.let { otherCachedUserSections[it] } as? CasinoSettingsUserInput
        if (model != null) {
            otherCachedUserSections[sysname ?: HashmapSysnames.None] = model.copy(
                saveButtonState = STATE_DISABLED,
                netWorkCallMessage = response.message,
                networkCallSuccess = response.success
            )
        }
    }

    // Creates the missing cache entries for the section of the given flow and returns its sysname with the payload
    fun <T> checkIfNeedToInit(
        innerFlow: InnerFlowTriggered?
    ) = { it: Pair<FlowTriggered, T> ->
        val sysName = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysName, innerFlow))
        when (exactSysname ?: sysName) {
            AccountClosure, AccountClosureDurationOptions, TimeOut, SelfExclusion -> {
                // The existence check and the put both use exactSysname ?: sysName, so an
                // existing entry is never overwritten by a fresh AccountManagementFields.
                cashedChangedUserAccountManagement.get(exactSysname ?: sysName)?.let {
                } ?: (exactSysname ?: sysName)?.let {
                    cashedChangedUserAccountManagement.put(it, AccountManagementFields())
                }
            }
            // This branch is reached when the inner flow names a period. For example, a
            // DepositLimits flow with Daily resolves to DepositLimitsDaily, which gets a blank
            // LimitValidationFields, while DepositLimits gets the password entry if it has none.
            DepositLimitsDaily,
            DepositLimitsWeekly,
            DepositLimitsMonthly,
            LossLimitsDaily,
            LossLimitsWeekly,
            LossLimitsMonthly,
            TimeLimitsDaily,
            TimeLimitsWeekly,
            TimeLimitsMonthly,
            StakeLimitsDaily,
            StakeLimitsWeekly,
            StakeLimitsMonthly -> {
                exactSysname?.let { cashedChangedUserLimits.get(it)?.let {
                } ?: cashedChangedUserLimits.put(exactSysname, LimitValidationFields())
                }
                // The password entry is keyed by the parent sysname, so all three periods of a
                // group share one entry.
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }
            }
            // This branch is reached with no inner flow. Only the shared password entry is
            // created, because the period entries need their exact key.
            DepositLimits,
            LossLimits,
            TimeLimits,
            StakeLimits -> {
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }
            }
            // Creates a blank single wager entry and a password entry, each only if it is missing.
            SingleWager -> {
                singleWagerMap.get(sysName)?.let {

                } ?: sysName?.let { singleWagerMap.put(sysName, SingleWagerLimit()) }
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }

            }
            // The casino and withdrawal sections get a default input object so that later update
            // and save-button code has an entry to copy.
            CasinoRealityCheck -> {
                otherCachedUserSections.get(CasinoRealityCheck)?.let {

                } ?: otherCachedUserSections.put(CasinoRealityCheck, CasinoSettingsUserInput())
            }
            Withdrawal -> {
                otherCachedUserSections.get(DetailsAccountDataFactory.HashmapSysnames.Withdrawal)
                    ?.let {

                    } ?: otherCachedUserSections.put(
                    DetailsAccountDataFactory.HashmapSysnames.Withdrawal,
                    WithdrawalUserInput()
                )
            }
            CasinoPlayTimeReminder -> {
                otherCachedUserSections.get(HashmapSysnames.CasinoPlayTimeReminder)?.let {

                } ?: otherCachedUserSections.put(
                    HashmapSysnames.CasinoPlayTimeReminder,
                    CasinoSettingsUserInput()
                )
            }
            else -> {}
        }
        Pair(exactSysname ?: sysName, it.second)
    }

    /**
     * Only limitsPassword is written, so the loading state shows only for sections that use it. If
     * no entry existed, a null value is stored, and present() drops it.
     */
    fun setLoadingButton(
        first: FlowTriggered
    ) {
        fetchRightSysnameForPassword(first).let { sysName ->
            limitsPassword.put(
                sysName,
                limitsPassword.get(sysName)?.copy(saveButtonState = ButtonState.STATE_LOADING)
            )
        }
    }

    /**
     * Handles the server reply to a limit save. Any period key is routed to its parent group. The
     * parent's message becomes the success messages or the field error texts, and the button is
     * disabled either way. On success the period edits are dropped and the snapshot's
     * limitsWrapperModel is replaced, so the screen shows server values again.
     */
    fun updateCashedJsonLimit(): ((Pair<UserAccountLimitsResponseModel, HashmapSysnames?>) -> Unit) = { userLimits ->
        val status = userLimits.first.success ?: false
        when (userLimits.second) {

            // DEPOSIT LIMITS
            HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.DepositLimits -> {
                // Null success messages are filtered out, and a field error without a message
                // becomes "", so the list keeps one entry per field error.
                responseStatusMessage[HashmapSysnames.DepositLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages?.filterNotNull()
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)

                // Period edits are kept after a failure, so the user can correct the values and
                // save again.
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsMonthly)
                }
                // passwordError is reset too, so an earlier wrong-password message does not remain
                // after a reply.
                limitsPassword[HashmapSysnames.DepositLimits] = limitsPassword[HashmapSysnames.DepositLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
            }

            // LOSS LIMITS
            HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.LossLimits -> {
                responseStatusMessage[HashmapSysnames.LossLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages?.filterNotNull()
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.LossLimits] = limitsPassword[HashmapSysnames.LossLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
            }

            // STAKE LIMITS
            HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.StakeLimits -> {
                responseStatusMessage[HashmapSysnames.StakeLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages?.filterNotNull()
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.StakeLimits] = limitsPassword[HashmapSysnames.StakeLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
            }

            // TIME LIMITS
            HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly,
            HashmapSysnames.TimeLimits -> {
                responseStatusMessage[HashmapSysnames.TimeLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages?.filterNotNull()
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.TimeLimits] = limitsPassword[HashmapSysnames.TimeLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
            }
            // SINGLE WAGER LIMITS
            HashmapSysnames.SingleWager -> {
                // The single wager reply follows the same scheme as the groups above, but its
                // passwordError is left as it was.
                responseStatusMessage[HashmapSysnames.SingleWager] = ResponseCallMessages(
                    if (userLimits.first.success == true) {
                        userLimits.first.messages?.filterNotNull()
                    } else {
                        userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                    }, status
                )
                // After a success, the whole single wager edit map is emptied, so values are read
                // from the new snapshot.
                if (userLimits.first.success == true) singleWagerMap.clear()
                limitsPassword[HashmapSysnames.SingleWager] = limitsPassword[HashmapSysnames.SingleWager]?.copy(saveButtonState = ButtonState.STATE_DISABLED)
            }

            // AVAILABLE PERIODS LIMITS
            HashmapSysnames.AvailablePeriod -> {
                responseStatusMessage[HashmapSysnames.AvailablePeriod] = ResponseCallMessages(
                    if (userLimits.first.success == true) {
                        userLimits.first.messages?.filterNotNull()
                    } else {
                        userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                    }, status
                )

                // After a successful available-hours save, every committed and staged pick is
                // dropped, and the days show the refreshed server slots.
                if (userLimits.first.success == true) {
                    availableHoursAndAccountDateSelected.clear()
                    availableHoursSelectedButton.clear()
                    tempMinutesValue.clear()
                    tempHoursValue.clear()
                }
                limitsPassword[HashmapSysnames.AvailablePeriod] = limitsPassword[HashmapSysnames.AvailablePeriod]?.copy(saveButtonState = ButtonState.STATE_DISABLED)
            }

            else -> {}
        }

        if (userLimits.first.success == true) cashedData = cashedData?.copy(limitsWrapperModel = userLimits.first.limitsModel)
    }

    /**
     * Drives the time picker. Hours and Minutes stage a value for the FROM or TO side of a day,
     * OkButton commits the staged side as a SelectedTimeUserOption, and Clear discards what is
     * staged. A null fromOrTo is treated as FROM throughout.
     */
    fun cashUserInputDate(): (SelectedTimeUserOptionUIToFactoryModel) -> Unit = { model ->
        val availableHoursPicked = availableHoursAndAccountDateSelected[model.dateSysname]
        val currentMinutes = tempMinutesValue[model.dateSysname] ?: hashMapOf()
        val currentHours = tempHoursValue[model.dateSysname] ?: hashMapOf()

        when (model.timePicker) {
            TimePicker.OkButton -> {
                // OK commits only if something was staged for this side; pressing OK without
                // touching the picker changes nothing.
                if (currentHours[model.fromOrTo ?: CalendarIntention.FROM] != null || currentMinutes[model.fromOrTo
                        ?: CalendarIntention.FROM] != null
                ) {
                    if (!availableHoursPicked.isNullOrEmpty()) {
                        val hoursSelected =
                            availableHoursPicked.firstOrNull { it.fromOrTo == model.fromOrTo }

                        // If only minutes were staged, the hour comes from the earlier committed
                        // pick on the same side; with no such pick it becomes "".
                        if (currentHours[model.fromOrTo ?: CalendarIntention.FROM] == null) {
                            currentHours[model.fromOrTo ?: CalendarIntention.FROM] =
                                hoursSelected?.time ?: ""
                        }
                        // If only the hour was staged, the minutes come from the earlier pick. If
                        // there is none, getTheCorrectMinutes chooses between "30" and "00".
                        if (currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] == null) {
                            currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] =
                                hoursSelected?.minutes ?: getTheCorrectMinutes(
                                    availableHoursPicked,
                                    currentHours,
                                    currentMinutes,
                                    model.fromOrTo
                                )
                        }
                        // Removing the old pick for this side keeps at most one FROM and one TO
                        // entry per day.
                        availableHoursPicked.remove(hoursSelected)
                    }

                    // The server default is used only when the day had no committed picks, because
                    // the block above has already filled both halves otherwise.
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

                    // The first pick of a day creates its list; later picks are appended to the
                    // same mutable list.
                    if (availableHoursPicked.isNullOrEmpty()) {
                        availableHoursAndAccountDateSelected[model.dateSysname] =
                            mutableListOf(updatedTime)
                    } else {
                        availableHoursPicked.add(updatedTime)
                    }
                    // Committing a time sets the day's radio button to Time. It also clears both
                    // staged maps for the day, including the other side's staged values.
                    availableHoursSelectedButton[model.dateSysname] = RadioButtonSysname.Time
                    tempHoursValue.remove(model.dateSysname)
                    tempMinutesValue.remove(model.dateSysname)
                }

            }

            // currentHours may be a new map. It is registered only if none exists yet; otherwise
            // it is the registered map itself, and the assignment above has already updated it.
            TimePicker.Hours -> {
                currentHours[model.fromOrTo ?: CalendarIntention.FROM] = model.value ?: ""

                if (tempHoursValue[model.dateSysname] == null) {
                    tempHoursValue[model.dateSysname] = currentHours
                }
            }

            // Same registration rule as for hours. Hours and minutes are staged independently, so
            // OK can commit either half.
            TimePicker.Minutes -> {
                currentMinutes[model.fromOrTo ?: CalendarIntention.FROM] = model.value ?: ""
                if (tempMinutesValue[model.dateSysname] == null) {
                    tempMinutesValue[model.dateSysname] = currentMinutes
                }
            }

            // Clear drops both sides of the day's staged values and leaves the committed picks
            // alone.
            TimePicker.Clear -> {
                tempHoursValue.remove(model.dateSysname)
                tempMinutesValue.remove(model.dateSysname)
            }

            else -> {}
        }

    }

    /**
     * Builds the save request for one section. Each period is sent only when activated, as the
     * "Other" text if that row is chosen, otherwise as the spinner value. For example, a weekly
     * limit activated with spinner "500" gives weeklyLimit 500.0, and a deactivated one gives
     * null. The single wager value and the day list are filled only for their own keys.
     */
    fun fetchAvailabilityLimits(
        mapKey: HashmapSysnames?,
    ): SingleChangeLimit {

        // A key that is not a limit group gives three null sysnames, so all three period values
        // become null.
        val (daily, weekly, monthly) = findTheCorrectDailyWeeklyMonthlySysnames(mapKey)
            ?: run { Triple(null, null, null) }

        // Each period reads the cached edit over the server value via
        // findLimitsFromTheJsonAndCash. For example, with Other chosen and "250" typed, dailyLimit
        // becomes the parsed "250".
        val dailyLimit: Double? = findLimitsFromTheJsonAndCash(daily).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }

        val weeklyLimit: Double? = findLimitsFromTheJsonAndCash(weekly).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }

        val monthlyLimit: Double? = findLimitsFromTheJsonAndCash(monthly).let { casheData ->
            if (casheData?.isActivated == true) if (casheData.isOtherSelected == true) casheData.value?.toDoubleOrNullCustom() else casheData.spinnerValue?.value?.toDoubleOrNullCustom() else null
        }

        // The typed single wager value wins. If none was typed, the server's current value is
        // sent; if the switch is off, null is sent.
        val singleWagerValue = if (mapKey == HashmapSysnames.SingleWager) {
            findLimitFromTheJsonAndCashForSingleWager().let { singleWagerLimit ->
                if (singleWagerLimit.isActivated == true) singleWagerLimit.defaultValue?.toDoubleOrNullCustom()
                    ?: cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value?.toDouble() else null
            }
        } else null

        // Every weekday is sent, Monday to Sunday, including days the user did not touch, which
        // carry their server state.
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
            DetailedLimitValueRequest(listOfDates = allDays)
        } else null

        return SingleChangeLimit(
            dailyLimit = dailyLimit,
            weeklyLimit = weeklyLimit,
            monthlyLimit = monthlyLimit,
            detailedLimitValue = dayLimitRequest,
            noneLimit = singleWagerValue
        )

    }

    /**
     * Management keys pass when a non-empty password is stored and write no error. Limit keys also
     * pass on a non-empty password, but on failure store the password error and a disabled button,
     * creating the entry if needed.
     */
    fun validatePassword(mapKey: HashmapSysnames?): Boolean {
        if (mapKey == null) return false
        return if (cashedChangedUserAccountManagement.containsKey(mapKey)) {
            cashedChangedUserAccountManagement[mapKey]?.passwordValue?.length?.let { value -> value > 0 }
                ?: false

        } else {
            var valid = limitsPassword[mapKey]?.passwordValue?.length?.let { it > 0 } ?: false
            if (!valid) {
                limitsPassword[mapKey] = limitsPassword[mapKey]?.copy(
                    passwordError = R.string.deposit_limit_fail_password,
                    saveButtonState = ButtonState.STATE_DISABLED
                ) ?: LimitsPassWordMap(
                    passwordValue = "",
                    passwordError = R.string.deposit_limit_fail_password,
                    saveButtonState = ButtonState.STATE_DISABLED
                )
            }
            valid
        }

    }

    /**
     * Validates all three periods of a group, and each failing period stores its own error. A key
     * that is not a limit group resolves to null sysnames, so the result is false.
     */
    fun extraLimitsValidation(flow: HashmapSysnames?): Boolean {
        val dailySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Daily))
        val weeklySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Weekly))
        val monthlySysname =
            fechExactSysnameOfLimits(Pair(flow, InnerFlowTriggered.Monthly))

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

        // All three periods must pass, and a null result counts as a failure.
        return dailyLimitResult == true && weeklyLimitResult == true && monthlyLimitResult == true
    }

    /**
     * Passes when the single wager limit is switched off. When it is on with no typed or server
     * value, it stores a "fill field" error and fails; for example, the switch on with an empty
     * field gives false.
     */
    fun singleWagerValidation(): Boolean {
        val value = findLimitFromTheJsonAndCashForSingleWager().let { singleWagerCacshedLimits ->
            if (singleWagerCacshedLimits.isActivated == true) singleWagerCacshedLimits.defaultValue.isNullOrEmpty() else null
        }

        return when (value) {
            true -> {
                singleWagerMap[HashmapSysnames.SingleWager] =
                    singleWagerMap[HashmapSysnames.SingleWager]?.copy(errorText = R.string.account_details_fill_field)
                        ?: SingleWagerLimit(
                            errorText = R.string.account_details_fill_field
                        )
                false
            }

            null -> true
            else -> !value
        }
    }

    /**
     * Passes when at least one of the three periods is activated, with cached toggles taking
     * priority over server data. Otherwise the section's mandatory message is written into the
     * password entry of validationMessageSysname.
     */
    fun mandatoryLimitsVerification(dayLimitSysname: HashmapSysnames?,
                                    weekLimitSysname: HashmapSysnames?,
                                    monthLimitSysname: HashmapSysnames?,
                                    validationMessageSysname: HashmapSysnames?): Boolean {
        val isDayLimitMandatory = findLimitsFromTheJsonAndCash(dayLimitSysname)?.isActivated == true
        val isWeekLimitMandatory = findLimitsFromTheJsonAndCash(weekLimitSysname)?.isActivated == true
        val isMonthLimitMandatory = findLimitsFromTheJsonAndCash(monthLimitSysname)?.isActivated == true

        val doesAnyOfLimitMandatory =  isDayLimitMandatory || isWeekLimitMandatory || isMonthLimitMandatory

        if (!doesAnyOfLimitMandatory && validationMessageSysname != null) {
            limitsPassword[validationMessageSysname] =
                limitsPassword[validationMessageSysname]?.copy(passwordError = mandatoryError(validationMessageSysname))
                    ?: LimitsPassWordMap("", mandatoryError(validationMessageSysname))
        }

             return doesAnyOfLimitMandatory
    }

    /**
     * Every call rebuilds the full view model from the current maps.
     */
    fun postData() = castDataToList()

    /**
     * Reports whether withdrawals should be switched off. The result is true when the user ticked
     * the box and the server says withdrawals cannot be cancelled. It is null when either the tick
     * or the server flag is unknown.
     */
    fun fetchWithdrawData(): Boolean? {
        val shouldMandatorilyDisableWithdraws =
            otherCachedUserSections[
                    HashmapSysnames.Withdrawal]
                        as? WithdrawalUserInput

        return if(shouldMandatorilyDisableWithdraws?.isDisableClicked != null) {
                val withdrawsDbInput = cashedData?.withdrawSettingsWrapperModel
                    ?.changeWithdrawSettingsModel?.isAbleToCancelWithdraws

            // For example, ticked with isAbleToCancelWithdraws false gives true; ticked with it
            // true gives false.
            if (withdrawsDbInput != null
                ) {shouldMandatorilyDisableWithdraws.isDisableClicked && !withdrawsDbInput }
            else null
        }else null
    }

    /**
     * Converts the stored caption back into the minutes of the reminder list as a string, for
     * example "45'" to "45". The result is null when no row matches.
     */
    fun getCasinoSelected(flowTriggered: FlowTriggered): String? {
        val selectedCasinoValueUserInput = otherCachedUserSections[fetchRightSysnameForPassword(flowTriggered)]
            as? CasinoSettingsUserInput
            return selectedCasinoValueUserInput?.userSelection.let { selected ->
                casinoSettingsListReminder.find{ it.caption == selected }?.let{
                    it.value?.toString()
                }
            }
    }

    /**
     * Same conversion as getCasinoSelected, but against the reality check timer list, for example
     * "90'" to "90".
     */
    fun getRealityCheckSelected(flowTriggered: FlowTriggered): String? {
        val selectedRealityCheckValueUserInput = otherCachedUserSections[fetchRightSysnameForPassword(flowTriggered)]
            as? CasinoSettingsUserInput
        return selectedRealityCheckValueUserInput?.userSelection.let { selected ->
            casinoSettingsListTimer.find{ it.caption == selected }?.let{
                it.value?.toString()
            }
        }
    }

    /**
     * Default minutes for a TO pick with no minutes. The result is "30" when the committed FROM
     * hour equals the staged TO hour, so a slot starting and ending in the same hour still spans
     * half an hour. For example, FROM 09 committed and TO 09 staged give "30"; a FROM pick always
     * gets "00".
     */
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

    /**
     * Copies only the five sections this class reads. Language, contact, GDPR and personal data
     * are set to null, so the cache does not keep them.
     */
    fun cashUseFullData(data: AccountDetailsModel) {
        with(data) {
            cashedData = AccountDetailsModel(
                realityCheckInterval = realityCheckInterval,
                accountManagementOptions = accountManagementOptions,
                limitsWrapperModel = limitsWrapperModel,
                mtRealityCheckInterval = mtRealityCheckInterval,
                withdrawSettingsWrapperModel = withdrawSettingsWrapperModel,
                changeLanguageModel = null,
                contactSettingsWrapperModel = null,
                gdprSettingsWrapperModel = null,
                personalInfo = null
            )
        }
    }

    /**
     * Must run before the casino lists are first read, because they are lazy and keep the caption
     * they see at that moment.
     */
    fun updateSpinnerOtherValueToCorrectLanguage(inf: String) {
        this.spinnerinfRow = inf
    }

    /**
     * Only true is ever stored: expanding adds the key and collapsing removes it.
     */
    fun updateCollapseViews(data: Pair<FlowTriggered, Boolean>) {
        if(data.second)
            fetchRightSysnameForCollapse(data.first)?.let { expandedViews[it] = true }
        else
            fetchRightSysnameForCollapse(data.first)?.let {
                expandedViews.remove(it)
            }
    }

    /**
     * Returns a handler bound to one day; the handler itself is defined in
     * GamblingUpdateAvailableHoursFunction.
     */
    fun updateAvailableHours(daySysname: DaysSysname?): (Pair<HashmapSysnames?, RadioButtonSysname?>) -> HashmapSysnames? =
        GamblingUpdateAvailableHoursFunction(daySysname, this)

    fun getAccountManagementOptions()= cashedData?.accountManagementOptions

    /**
     * Maps a flow to the key its password and section data use. StakeLimit maps to StakeLimits and
     * AvailableHours to AvailablePeriod; unmapped flows give null.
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
                // The action matches a flow by enum name. An action with no flow of the same name,
                // or a null action, does nothing.
                flow?.let {
                    // Every section is collapsed first, so only the triggered one is open
                    // afterwards.
                    expandedViews.clear()
                    updateCollapseViews(it to true)
                    autoScrollToTriggeredFlowSection(it)
                }
        }
    }

    /**
     * Removes only the casino or withdrawal input for the key; the other maps are left as they
     * are.
     */
    fun clearTheFlow(flow: HashmapSysnames?) {
        flow?.let {
            otherCachedUserSections.remove(it)
        }
    }

    /**
     * The flag starts as true and then alternates on each call (true, false, true), so each
     * trigger yields a value that differs from the previous one.
     */
    private fun autoScrollToTriggeredFlowSection(flow: FlowTriggered) {
        autoScrollToGamblingSection = dataFactoryConformer.getResponsibleGamblingAutoScrollState(flow) to
                if(autoScrollToGamblingSection?.second != null)
                    !autoScrollToGamblingSection?.second!!
                else
                    true
    }

    /**
     * Turns a server interval into its caption, giving "" when no row has that value.
     */
    private fun findSelectedPlaytimeValue(integer: Int?)=
        casinoSettingsListReminder.find{ it.value == integer}?.caption ?: ""

    private fun findSelectedRealityCheckValue(integer: Int?)=
        casinoSettingsListTimer.find{ it.value == integer}?.caption ?: ""

    /**
     * Every flow mapped in fetchRightSysnameForPassword also has a collapse key here; other flows
     * give null, so expand and collapse ignore them.
     */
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

    /**
     * Each section is built by the conformer from the snapshot and the relevant maps; maps with
     * nullable values pass through present() first. The conformer decides the order of the
     * sections, and null sections are dropped.
     */
    private fun castDataToList(): GamblingAccountViewFactoryModel {
        val accountManagement = dataFactoryConformer.createAccountManageModelConformer(
            cashedData, cashedChangedUserAccountManagement.present(), expandedViews)

        // This section is built from a drawable and a string resource only, with no cached data.
        val accountManagementNew = dataFactoryConformer.createAccountManageModelConformerNew(               // START ACCOUNT MANAGEMENT NEW
            R.drawable.ic_settings_dark,
            R.string.account_management
        )                                                                                                   // END ACCOUNT MANAGEMENT NEW

        val responsibleGambling = dataFactoryConformer.createLimitsAccountModelConformer(
            cashedData, limitsPassword.present(), responseStatusMessage,
            expandedViews, cashedChangedUserLimits)

        val availabilityLimit = dataFactoryConformer.createAvailabilityLimitsModelConformer(
            cashedData?.limitsWrapperModel, limitsPassword.present(), expandedViews,
            responseStatusMessage, availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected)

        val casinoSettings = dataFactoryConformer.createCasinoAccountModelConformer(
            findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval),
            findSelectedPlaytimeValue(cashedData?.realityCheckInterval),
            otherCachedUserSections, expandedViews,
            casinoSettingsListReminder,
            casinoSettingsListTimer)

        val withdrawalSettings = dataFactoryConformer.createWithdrawSettingsModelConformer(
            cashedData, otherCachedUserSections, expandedViews)

        val singleWagerModel = dataFactoryConformer.createSingleWagerModelConformer(
            cashedData?.limitsWrapperModel, singleWagerMap, expandedViews, responseStatusMessage, limitsPassword.present()
        )

        val responsibleGamblingTabViews = dataFactoryConformer.getResponsibleGamblingTabViewsOrder(
            responsibleGambling, accountManagement,
            accountManagementNew,
            availabilityLimit,
            singleWagerModel,
            casinoSettings, withdrawalSettings)

        // The scroll pair is passed on only when the conformer named a section, and a null toggle
        // is turned into false.
        return norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel(
            responsibleGamblingTabViews.filterNotNull(),
            autoScrollToGamblingSection?.let { (section, scroll) -> section?.let { it to (scroll == true) } })

    }

    /**
     * The entries that hold a value, for the section builders that take no empty entries.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <K : Enum<K>, V : Any> EnumMap<K, V?>.present(): EnumMap<K, V> =
        EnumMap(this).apply { values.removeAll { it == null } } as EnumMap<K, V>

    /**
     * The withdrawal button is enabled only when no time is remaining and the disable box is
     * ticked; with time remaining it stays disabled even if the box is ticked.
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
     * Combines a limit group and a period into the period's key, for example LossLimits with
     * Weekly gives LossLimitsWeekly. AccountClosure with the AccountClosure inner flow gives
     * AccountClosureDurationOptions. Any other pair gives null.
     */
    private fun fechExactSysnameOfLimits(it: Pair<HashmapSysnames?, InnerFlowTriggered?>): HashmapSysnames? {
        var limitNameSysname: HashmapSysnames? = null
        val currentLimitType: HashmapSysnames? = it.first // type Loss, Deposit etc
        val triggeredBy: InnerFlowTriggered? = it.second  // Daily, Weekly etc
        // Without an inner flow there is no period, so the caller falls back to the parent key.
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
     * The spinner row for a custom value. Its sysname equals otherSysname, which is what marks
     * free-text mode in updateSpinnerValue.
     */
    private fun setSpinnerLimitOther(): SpinnerLimit {
        return SpinnerLimit(
            captionRes = R.string.other_item,
            value = "2132084623",
            sysname = otherSysname,
        )
    }

    /**
     * Both value and sysname hold the option's value as text, for example 500 gives "500" and
     * "500". A null option gives a row whose fields are all null.
     */
    private fun createSpinnerLimit(currentLimit: Options?): SpinnerLimit {
        return SpinnerLimit(
            caption = currentLimit?.caption,
            captionRes = currentLimit?.captionInt,
            value = currentLimit?.value?.toString(),
            sysname = currentLimit?.value?.toString()

        )
    }

    /**
     * Returns a step that fills one day's entry in the map passed in; createAvailableLimitDateList
     * chains seven of these steps.
     */
    private fun dayAvailability(detailsLimitValue: DayLimitsModel?,
                                dateValue: Int,
                                dateSysname: DaysSysname): (EnumMap<DaysSysname, AvailabilityPeriodDateModel>) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> =
        GamblingDayAvailabilityFunction(dateSysname, dateValue, detailsLimitValue, this)

     /**
      * Builds the FROM and TO hour lists for one day, each entry marked by the given validity
      * functions. The end time is parsed through captionWithConvertCheck and the start time from
      * its raw caption, and both are split on ":" into hour and minute parts.
      */
     internal fun createTimeListOptions(limitsTimeSlot: LimitTimePeriodOptions?, dateSysname: DaysSysname): HashMap<CalendarIntention, List<TimePeriodPickerModel>> {
        val timeListOptions = hashMapOf<CalendarIntention, List<TimePeriodPickerModel>>()
        val tempHoursValues = this.tempHoursValue[dateSysname]
        val tempMinutesValue =  this.tempMinutesValue[dateSysname]
        // Parts are null when the day has no slot, and the validity functions then rely on the
        // staged values only.
        val endTimeParts = limitsTimeSlot?.endTime?.captionWithConvertCheck()?.split(":")
        val startTimeParts = limitsTimeSlot?.startTime?.caption?.split(":")

        // a start hour stays valid up to the chosen end time, or else the limit's end time
        val isTimeSlotValid = IsTimeSlotValidFunction(tempHoursValues, this, dateSysname, endTimeParts, tempMinutesValue)

        // an end hour stays valid from the chosen start time, or else the limit's start time
        val toTimeSlotValidation = ToTimeSlotValidationFunction(tempHoursValues, this, dateSysname, startTimeParts, tempMinutesValue)

        // addTimeOptions returns a function, and calling it writes the FROM list into
        // timeListOptions; the next line does the same for TO.
        addTimeOptions(isTimeSlotValid, dateSysname, limitsTimeSlot?.startTime)(Pair(timeListOptions, CalendarIntention.FROM))

        addTimeOptions(toTimeSlotValidation, dateSysname, limitsTimeSlot?.endTime)(Pair(timeListOptions, CalendarIntention.TO))

        return timeListOptions
    }

    /**
     * Rebuilds the day models from the server data and takes the hour or minute part of the entry
     * marked isTimeSelected on the requested side.
     */
    private fun fetchDefaultTimeSelected(dateSysname:DaysSysname, timePicker:TimePicker, fromOrTo:CalendarIntention):String{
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

    /**
     * The hour shown as selected is taken, in order, from the staged value, the committed pick,
     * and the server slot's caption. For example, with nothing picked and a server start of
     * "08:30", FROM shows hour "08" and minutes "30". Each of the 25 labels in listOfTime becomes
     * one picker model.
     */
    private fun addTimeOptions(isTimeSlotValid: (Int) -> Triple<Boolean, Boolean, Boolean>, dateSysname: DaysSysname, limitsTimeSlot:  Options?) =
        { pair: Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> ->
            val (hashMap, calenderIntention) = pair

            // Take the latest selected values from temp or check the pure selected from the account
            val valuePriorityTime = tempHoursValue[dateSysname]?.get(calenderIntention) ?: availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == calenderIntention }?.time
                                    ?: if (calenderIntention == CalendarIntention.FROM) limitsTimeSlot?.caption?.split(":")?.get(0) else limitsTimeSlot?.captionWithConvertCheck()?.split(":")?.get(0)

            val valuePriorityMinutes = tempMinutesValue[dateSysname]?.get(calenderIntention) ?: availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == calenderIntention }?.minutes
                                       ?: limitsTimeSlot?.caption?.split(":")?.get(1)

            hashMap[calenderIntention] = listOfTime.map { addTimePeriodModel(isTimeSlotValid, valuePriorityTime = valuePriorityTime ?: "", minutes = valuePriorityMinutes).invoke(it) }

            pair
        }

    // Builds the picker entry for one hour value
    private fun addTimePeriodModel(function: (Int) -> Triple<Boolean, Boolean, Boolean>, valuePriorityTime: String, minutes: String?): (String) -> TimePeriodPickerModel =
        AddTimePeriodModelFunction(function, minutes, valuePriorityTime)

    /**
     * Returns true as soon as any day differs from the server, either in its radio choice or in a
     * committed time. Days never touched are absent from both maps, so they cannot trigger a
     * change.
     */
    private fun compareAvailabilityLimits(): Boolean {

        val availabilityLimits = cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue

        val listOfDaysLimits = listOf(Pair(availabilityLimits?.monday, DaysSysname.Monday), Pair(availabilityLimits?.tuesday, DaysSysname.Tuesday), Pair(availabilityLimits?.wednesday, DaysSysname.Wednesday), Pair(availabilityLimits?.thursday, DaysSysname.Thursday),
            Pair(availabilityLimits?.friday, DaysSysname.Friday), Pair(availabilityLimits?.saturday, DaysSysname.Saturday), Pair(availabilityLimits?.sunday, DaysSysname.Sunday))

        // Only days the user set a radio button for are compared.
        availableHoursSelectedButton.forEach { (daysSysname, radioButtonSysname) ->

            val currentDay =  listOfDaysLimits.firstOrNull { it.second == daysSysname }
                // createRadioButtonList(true) ignores the cached edits, so this is the choice the
                // server data implies; the entry whose third flag is set is the selected one.
                val sortedRadioButtonNameId = currentDay?.let(createRadioButtonList(true))?.firstOrNull { it.third }?.first

                if (sortedRadioButtonNameId != radioButtonSysname)
                    return true
        }

        // Every committed pick is compared with the server's first slot for its day.
        availableHoursAndAccountDateSelected.forEach { (daysSysname, selectedTimeUserOption) ->

            val currentDay =  listOfDaysLimits.firstOrNull { it.second == daysSysname }
            // slotFromStored holds the stored end time and slotToStored the stored start time, so
            // FROM picks are compared with the start and TO picks with the end. For example, a
            // stored start of "09:00" and a FROM pick of 10:00 count as a change.
            val slotFromStored = currentDay?.first?.limitTimePeriod?.firstOrNull()?.endTime?.captionWithConvertCheck()?.split(":")
            val slotToStored = currentDay?.first?.limitTimePeriod?.firstOrNull()?.startTime?.caption?.split(":")

            if (selectedTimeUserOption.any {
                    if (it.fromOrTo == CalendarIntention.FROM){
                        it.time != slotToStored?.get(0) || it.minutes != slotToStored[1]
                    }else {
                        it.time != slotFromStored?.get(0) || it.minutes != slotFromStored[1]
                    }
                })
                return true
        }

        return false
    }

    /**
     * The group's button is enabled if any of the three periods is flagged as changed. When the
     * group has no password entry, a null value is stored, and present() drops it.
     */
    private fun setSaveButtonState(limitSysname: HashmapSysnames, dailyKey: HashmapSysnames, weeklyKey: HashmapSysnames, monthlyKey: HashmapSysnames) {
        val shouldActivateSaveButton = cashedChangedUserLimits[dailyKey]?.shouldHaveActivateSaveButton == true
                || cashedChangedUserLimits[weeklyKey]?.shouldHaveActivateSaveButton == true
                || cashedChangedUserLimits[monthlyKey]?.shouldHaveActivateSaveButton == true

        limitsPassword[limitSysname] =
            limitsPassword[limitSysname]?.copy(saveButtonState = if (shouldActivateSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
    }

    /**
     * Stores the comparison result on the period's own entry; without an entry, the stored value
     * stays null.
     */
    private fun compareClassicLimits(sysname: HashmapSysnames) {
        val isChanged = compareMapWithJson(cashedChangedUserLimits[sysname], fetchProperDataFromJsonBasedOnSysname(sysname))
        cashedChangedUserLimits[sysname] = cashedChangedUserLimits[sysname]?.copy(shouldHaveActivateSaveButton = isChanged)
    }

    /**
     * The result is true when the switch state differs from the server having a limit. If both are
     * on, it compares the typed number with the server value; if both are off, it returns false.
     */
    private fun compareWager(): Boolean {
        val serverWager = cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value
        val shouldActivateButtonFromServer = cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit != null

        val shouldActivateSaveButton = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated == true || shouldActivateButtonFromServer == true

        // A switch that was never touched is null, which does not equal a Boolean, so this check
        // then takes the else branch.
        if (singleWagerMap[HashmapSysnames.SingleWager]?.isActivated == shouldActivateButtonFromServer){
            if (shouldActivateSaveButton) {
                // Manual compare for wager
                val toCompare = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue?.toIntOrZero() ?: serverWager
                // For example, a server value of 50 with "75" typed returns true; with nothing
                // typed the server value is compared with itself, which returns false.
                return toCompare != serverWager
            }
            return false
        }else{
            return true
        }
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
        // A period the user never touched counts as unchanged.
        if (oldFields == null)
            return false

        val currentOption = newFields?.currentLimit

        // Cached fields win, and the server fills the gaps: activation defaults to "a limit
        // exists", and Other defaults to "the current limit is not one of the options".
        val isActivated: Boolean = oldFields.isActivated ?: (currentOption != null)
        val isOtherSelected = oldFields.isOtherSelected ?: newFields?.options?.let {
            !it.contains(currentOption)
        } ?: false

        // An explicit toggle that differs from whether the server has a limit is a change,
        // whatever the values are.
        if(oldFields.isActivated != null && oldFields.isActivated != (newFields?.currentLimit != null)) return true
        // Preset row: the spinner value is compared with the server's current value. For example,
        // server 100 and spinner "200" count as changed.
        if (isActivated && !isOtherSelected) {
            // With no spinner value there is nothing to compare, so this counts as unchanged.
            val inputNewValue = oldFields.spinnerValue?.value?.toIntOrZero() ?: return false
            // The limit is active but the server has none, so any value counts as a change.
            val oldValue = currentOption?.value ?: return true
            if (inputNewValue != oldValue) {
                return true
            }
        }
        // Other row: the typed text is compared with the server value in the same way.
        if (isActivated && isOtherSelected) {
            val inputNewValue = oldFields.value?.toIntOrZero() ?: return false
            val oldValue = currentOption?.value ?: return true
            if (inputNewValue != oldValue) {
                return true
            }
        }

        return false
    }

    /**
     * Returns a function built around this instance; with ignoreCashChanged true,
     * compareAvailabilityLimits uses it to get choices from the server data only.
     */
    internal fun createRadioButtonList(ignoreCashChanged: Boolean = false) = RadioButtonListFunction(ignoreCashChanged, this)

    /**
     * Maps a limit group to its daily, weekly and monthly keys, and any other key to null, which
     * callers replace with a triple of nulls.
     */
    private fun findTheCorrectDailyWeeklyMonthlySysnames(limit: DetailsAccountDataFactory.HashmapSysnames?) =
        when (limit) {
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits -> Triple(
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily,
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly,
                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly
            )
            DetailsAccountDataFactory.HashmapSysnames.LossLimits -> Triple(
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
        // Only the first period of each day is read, as in the other availability lookups.
        // AccountClosureDay gives null.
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
        // FROM reads the raw start caption and TO reads the end through captionWithConvertCheck,
        // then index 0 gives the hour and index 1 the minutes, for example "21:45" gives "21" or
        // "45".
        return if (calendar == CalendarIntention.FROM) if (timePicker == DetailsAccountDataFactory.TimePicker.Hours) dayOfWeek?.startTime?.caption?.split(
            ":"
        )?.get(0) else dayOfWeek?.startTime?.caption?.split(":")?.get(1) else if (timePicker == DetailsAccountDataFactory.TimePicker.Hours) dayOfWeek?.endTime?.captionWithConvertCheck()
            ?.split(":")?.get(0) else dayOfWeek?.endTime?.captionWithConvertCheck()?.split(":")
            ?.get(1)
    }

    /**
     * Builds one day of the availability request. The start and end are hour and minute strings
     * joined as HHmm, taken from the committed picks, else the server slot, and the start falls
     * back to "00". For example, Time chosen with FROM 09:30 and TO 24:00 gives "0930" and "2400";
     * the end is then sent as "0000".
     */
    private fun createDailyRequestLimit(dateSysname: DaysSysname): DayLimitsModelRequest {

        // A day counts as having a slot if the user chose Time or the server already had a period
        // for it.
        val dailyTimeSlotsSelected = availableHoursSelectedButton[dateSysname] == RadioButtonSysname.Time || isTimeSelectedFromJson(dateSysname)
        

        // The start hour falls back to "00", so the start string always has a value; the end hour
        // has no such fallback.
        val startTimeFromUser =
            availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.FROM}?.time ?:
            getDateFromJson(dateSysname, CalendarIntention.FROM, TimePicker.Hours) ?: "00"
        val startTime =
            startTimeFromUser + (
                    availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.FROM}?.minutes ?:
                    getDateFromJson(dateSysname, CalendarIntention.FROM, TimePicker.Minutes) ?: "00")

        val endTimeFromUser =
            availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.TO}?.time ?:
            getDateFromJson(dateSysname, CalendarIntention.TO, TimePicker.Hours)
        val endTime =
            endTimeFromUser + (
                    availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == CalendarIntention.TO}?.minutes?.takeIf{it.isNotEmpty()} ?:
                    getDateFromJson(dateSysname, CalendarIntention.TO, TimePicker.Minutes) ?: "00")

        // An end of day given as 24:00 is sent as 00:00
        val finalEndTime = if (endTime.toIntOrZero() == 2400) "0000" else endTime

        // A slot is built only for days with a time choice. If one side is empty, that side is
        // sent as 0.
        val timeSlots =
            if (dailyTimeSlotsSelected && (startTime.isNotEmpty() || finalEndTime.isNotEmpty())) {
                when {
                    startTime.isEmpty() && finalEndTime.isNotEmpty() -> LimitTimeSlotsRequest(
                        startTime = 0,
                        endTime = finalEndTime.toIntOrZero()
                    )
                    startTime.isNotEmpty() && finalEndTime.isEmpty() -> LimitTimeSlotsRequest(
                        startTime = startTime.toIntOrZero(),
                        endTime = 0
                    )
                    else -> LimitTimeSlotsRequest(
                        startTime = startTime.toIntOrZero(),
                        endTime = finalEndTime.toIntOrZero()
                    )
                }
            } else null

        // An untouched day keeps the server's lock flag, while a radio choice overrides it: No
        // locks the whole day, and Yes or Time leaves it open.
        val isNoneSelected = availableHoursSelectedButton[dateSysname]?.let { it == RadioButtonSysname.No} ?: isTimelockedFromJson(dateSysname)
        
        // An untouched day counts as Yes unless the server locked it; a day that counts as Yes
        // sends no slot.
        val isYesSelected = availableHoursSelectedButton[dateSysname]?.let { it == RadioButtonSysname.Yes} ?: !isTimelockedFromJson(dateSysname)
        // Time slots are sent only when the day is not fully open
        val timeSlotsListOfOnlyOneItem = if (!isYesSelected) timeSlots?.let { listOf(it) } else null

        return DayLimitsModelRequest(
            isLockedOutAllDay = isNoneSelected,
            limitTimeSlots = timeSlotsListOfOnlyOneItem,
            dateSysname = dateSysname.name
        )
    }

    /**
     * Builds the effective state of one period, with cached edits over server data. A null key
     * gives null.
     */
    private fun findLimitsFromTheJsonAndCash(sysname: HashmapSysnames?): LimitValidationFields? {
        return sysname?.let { hashmapSysnames ->
            fetchProperDataFromJsonBasedOnSysname(hashmapSysnames).let { singleLimit ->
                createSingleLimitFromJson(singleLimit, hashmapSysnames)
            }
        }
    }

    /**
     * Derives every field from the cached edit when it has one, otherwise from the server limit.
     * If the current limit is not among the options, the row is Other. For example, options
     * 100/200/500 with a current limit of 300 show the Other row with value "300". responseError
     * is always null.
     */
    private fun createSingleLimitFromJson(limit: SingleLimit?, sysname: HashmapSysnames): LimitValidationFields = LimitValidationFields(
        isActivated = cashedChangedUserLimits[sysname]?.isActivated ?: (limit?.currentLimit != null),
        isOtherSelected =
        cashedChangedUserLimits[sysname]?.isOtherSelected ?:
        limit?.let {
            limit.options?.contains(limit.currentLimit) == false
        } ?: false,
        spinnerValue =
        when {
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
     * Effective single wager state: the cached switch and the trimmed typed text win, otherwise
     * the switch follows "the server has a limit" and the text follows the server value.
     */
    private fun findLimitFromTheJsonAndCashForSingleWager(): SingleWagerLimit {
        return SingleWagerLimit(
            isActivated = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated ?: (cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit != null),
            defaultValue = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue?.trim() ?: cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value?.toString(),
            errorText = null
        )
    }

    /**
     * Stake keys read turnoverLimits. Keys outside the twelve period keys give null.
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

    /**
     * One committed pick: the hour label, the minutes text and the side it belongs to.
     */
    data class SelectedTimeUserOption(val time: String, val minutes: String,val fromOrTo: CalendarIntention)

    /**
     * A picker event from the UI. value is read only for Hours and Minutes events, and a null
     * fromOrTo is treated as FROM.
     */
    data class SelectedTimeUserOptionUIToFactoryModel(
        val value :String?= null,
        val timePicker: DetailsAccountDataFactory.TimePicker?= null,
        val fromOrTo: CalendarIntention? = null,
        val dateSysname: DaysSysname
    )

    /**
     * isActivated null means "follow the server", which findLimitFromTheJsonAndCashForSingleWager
     * resolves from the current limit.
     */
    data class SingleWagerLimit(
        val isActivated: Boolean? = null,
        val defaultValue: String? = null,
        @StringRes val errorText: Int? = null,

        )

    // Returns false and stores an error text for the limit when an activated limit has no usable value.
    private fun validateIfItShould(
        limitModel: LimitValidationFields,
        sysName: HashmapSysnames?,
    ): Boolean {

        /**
         * A deactivated period always passes. An activated one is checked in order: empty field,
         * blank Other text, then Other out of range. The first failure stores its error on the
         * period and stops.
         */
        if (limitModel.isActivated == true) {
            // For example, an activated period with neither a spinner value nor a typed value
            // stores the "fill field" error.
            if (limitModel.spinnerValue?.value.isNullOrBlank() && limitModel.value.isNullOrEmpty()) {
                sysName?.let {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(responseError = R.string.account_details_fill_field)
                            ?: LimitValidationFields(responseError = R.string.account_details_fill_field)
                }
                return false
            }
            // Whitespace-only text passes the first check but fails here, because this check uses
            // isNullOrBlank.
            if (limitModel.isOtherSelected == true && limitModel.value.isNullOrBlank()) {
                sysName?.let {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(responseError = R.string.account_details_fill_field)
                            ?: LimitValidationFields(responseError = R.string.account_details_fill_field)
                }
                return false
            }
            // The Other value must parse and lie within min and max. For example, a typed "5" is
            // below 10 and fails with the range message for the key.
            if (limitModel.isOtherSelected == true && !(limitModel.value.toDoubleOrNullCustom()
                    .isGreaterThanOrEqual(min) && limitModel.value.toDoubleOrNullCustom()
                    .isSmallerThanOrEqual(max))
            ) {
                // For keys that correctCorrectErrorMessage does not map, this is null, and a null
                // error is then stored.
                val errorText = correctErrorMessageWithMinMax.invoke(sysName)
                sysName?.let {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(responseError = errorText)
                            ?: LimitValidationFields(responseError = errorText)
                }
                return false
            }
        }
        /**
         * A preset spinner row reaches this point without a range check, because only Other values
         * are checked against min and max.
         */
        return true
    }
}
