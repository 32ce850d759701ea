package norbevel.novi.sportsbook.data_factories.user_acount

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

class GamblingDataFactory {

    private var cashedData: AccountDetailsModel? = null
    /**
     * EnumMaps keyed by the same HashmapSysnames values cache edits made before saving, one map
     * per kind of field.
     */
    private val cashedChangedUserAccountManagement = EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>(DetailsAccountDataFactory.HashmapSysnames::class.java)
    private val cashedChangedUserLimits = EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>(DetailsAccountDataFactory.HashmapSysnames::class.java)
    /**
     * A HashMap because the stored values have no common type.
     */
    private val otherCachedUserSections = HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>()
    private val expandedViews = EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>(DetailsAccountDataFactory.ExpandCollapseViewSysname::class.java)
    private val limitsPassword = EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>(DetailsAccountDataFactory.HashmapSysnames::class.java)
    private val singleWagerMap = EnumMap<DetailsAccountDataFactory.HashmapSysnames, SingleWagerLimit>(DetailsAccountDataFactory.HashmapSysnames::class.java)
    private val responseStatusMessage = EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>(DetailsAccountDataFactory.HashmapSysnames::class.java)

    /** cash for availability options */
    internal val availableHoursSelectedButton = EnumMap<DaysSysname, RadioButtonSysname>(DaysSysname::class.java)
    internal val availableHoursAndAccountDateSelected = EnumMap<DaysSysname, List<SelectedTimeUserOption>>(DaysSysname::class.java)
    /**
     * Per-day time text that has not been committed yet, keyed by CalendarIntention. It is a var,
     * so the whole map can be replaced instead of cleared.
     */
    internal var tempHoursValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)
    internal var tempMinutesValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)

    /** cash */
    private var spinnerinfRow: String? = null
    /**
     * Pairs an Int with a Boolean for scrolling to the gambling section; null means no scroll is
     * pending.
     */
    private var autoScrollToGamblingSection: Pair<Int, Boolean>? = null

    /**
     * day system names
     * */
    enum class DaysSysname {
        /** days */
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,

        /** account closure */
        AccountClosureDay
    }

    /***
     * radio buttons sysname
     * */
    enum class RadioButtonSysname {
        Yes, No, Time
    }

    /** indexes */
    private val listOfTime = listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
        "11","12", "13","14", "15","16", "17","18", "19",
        "20", "21","22", "23","24")

    /** values*/
    private val otherSysname = ""
    /**
     * min and max are both 0.0, so they give no usable range unless the conformer supplies its own
     * bounds.
     */
    private val min = 0.0
    private val max = 0.0

    /** precompiled logic for validation */
    private val dataFactoryConformer by lazy { DetailsAccountDataFactoryConformer() }
    /**
     * Reads the input value for a key from cashedData; while cashedData is still null, the result
     * depends on how the conformer treats a null model, with otherSysname as the fallback.
     */
    private val cashedDataFromJsonUsername : (DetailsAccountDataFactory.HashmapSysnames) -> String = {
        dataFactoryConformer(cashedData, it, DetailsAccountDataFactoryConformer.Keys.Input).toString(otherSysname)
    }
    /**
     * Falls back to 0 when the conformer returns no message id for the key.
     */
    private val mandatoryError : (DetailsAccountDataFactory.HashmapSysnames) -> Int = {
        dataFactoryConformer(mapConformer,DetailsAccountDataFactoryConformer.Keys.ReturnMandatoryValidation,it).toString(0)
    }
    /**
     * True only when the day's selected radio button is Time; a day with no selection falls back
     * to false.
     */
    private val isTimeSelectedFromJson : (DaysSysname) -> Boolean = {
        dataFactoryConformer(availableHoursSelectedButton,it, DetailsAccountDataFactoryConformer.Keys.Equals, RadioButtonSysname.Time).toString(false)
    }
    /**
     * A day with no stored selection counts as unlocked, since the fallback is false.
     */
    private val isTimelockedFromJson : (DaysSysname) -> Boolean = {
        dataFactoryConformer(availableHoursAndAccountDateSelected, it, DetailsAccountDataFactoryConformer.Keys.IsLocked).toString(false)
    }
    /**
     * Captured once on first access and then reused, so it stays fixed for the life of this
     * factory and does not advance past midnight. UTC keeps it independent of the device time
     * zone.
     */
    private val returnToday by lazy {  Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis }
    private val correctErrorMessageWithMinMax : (DetailsAccountDataFactory.HashmapSysnames) -> Int = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ReturnMinValueValidation, it).toString(0)
    }
    /**
     * Builds one entry per day from the first seven items of limit.values, taken in order Monday
     * to Sunday, plus an AccountClosureDay entry. Fewer than seven values throw
     * IndexOutOfBoundsException; items past the seventh are ignored.
     */
    private val createAvailableLimitDateList : (DetailedLimitValue) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> = listLambda@{ limit ->

        if(limit.values.isNullOrEmpty())
            return@listLambda EnumMap(DaysSysname::class.java)

        return@listLambda limit.values.let {

            // EnumMap iterates in declaration order, so the days come out Monday to Sunday with
            // AccountClosureDay last, whatever order they were put in.
            EnumMap<DaysSysname, AvailabilityPeriodDateModel>(DaysSysname::class.java).apply {
                put(DaysSysname.Monday, AvailabilityPeriodDateModel(it[0].dayName, it[0].period, it[0].default))
                put(DaysSysname.Tuesday, AvailabilityPeriodDateModel(it[1].dayName, it[1].period, it[1].default))
                put(DaysSysname.Wednesday, AvailabilityPeriodDateModel(it[2].dayName, it[2].period, it[2].default))
                put(DaysSysname.Thursday, AvailabilityPeriodDateModel(it[3].dayName, it[3].period, it[3].default))
                put(DaysSysname.Friday, AvailabilityPeriodDateModel(it[4].dayName, it[4].period, it[4].default))
                put(DaysSysname.Saturday, AvailabilityPeriodDateModel(it[5].dayName, it[5].period, it[5].default))
                put(DaysSysname.Sunday, AvailabilityPeriodDateModel(it[6].dayName, it[6].period, it[6].default))
                // The closure entry has no period and takes its default from the limit itself, not
                // from any day item.
                put(DaysSysname.AccountClosureDay, AvailabilityPeriodDateModel("Account Closure Date", null, limit.default))
            }
        }
    }

    /**
     * This instance holds the working state that the lambdas below read, update and clear. It is
     * separate from dataFactoryConformer, which only performs the operations.
     */
    private val mapConformer = DetailsAccountDataFactoryConformer()

    /** lambda validation */
    private val casinoSettingsListReminder by lazy { chunkedReminderTimerArray }

    private val casinoSettingsListTimer by lazy { chunkedTimerArray }

    /**
     * Keys with no known limit type fall back to LimitTypes.none.
     */
    private val limitType : (DetailsAccountDataFactory.HashmapSysnames) -> LimitTypes = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ReturnLimitsType, it).toString(
            LimitTypes.none)
    }

    private val accountSetErrors : (Pair<DetailsAccountDataFactory.HashmapSysnames, GeneralApiModel>) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ReturnSetError, it)
    }

    private val selectedSysname : (DetailsAccountDataFactory.HashmapSysnames) -> String = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.SelectedSysname, it).toString("")
    }

    private val selectedValue : (DetailsAccountDataFactory.HashmapSysnames) -> String = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.SelectedSpinnerValue, it).toString("")
    }

    private val selectedValueDurationOption : (DetailsAccountDataFactory.HashmapSysnames) -> String = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.SelectedDurationOption, it).toString("")
    }

    private val password : (DetailsAccountDataFactory.HashmapSysnames) -> String = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.SetPasswords, it).toString("")
    }

    /**
     * Clears the conformer state for a single key. clearAll passes a plain Any() instead of a key.
     */
    private val clearManagementOption : (DetailsAccountDataFactory.HashmapSysnames) -> Unit = {
        mapConformer cleanUpConformer it
    }

    private val clearLimits : (DetailsAccountDataFactory.HashmapSysnames) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ClearLimitsPreferences,
            it
        )
    }

    /**
     * Takes Unit only to fit the lambda shape. Passing Any(), which matches no key, is what
     * separates this from clearManagementOption.
     */
    private val clearAll : (Unit) -> Unit = {
        mapConformer cleanUpConformer Any()
    }

    private val clearAvailabilityLimits : (DetailsAccountDataFactory.HashmapSysnames) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ClearAvailabilities, it)
    }

    private val clearSingleWager : (DetailsAccountDataFactory.HashmapSysnames) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ClearSingleWager, it)
    }

    private val clearExpandCollapse : (DetailsAccountDataFactory.FlowTriggered) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ClearExpandCollapse, it)
    }

    /**
     * The update lambdas return the key the conformer reports as changed, which the caller can use
     * to refresh that row.
     */
    private val updateSpinnerValue : (Pair<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.SpinnerLimit>) -> DetailsAccountDataFactory.HashmapSysnames = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.UpdateSpinnerValues, it).toEnum()
    }

    private val updateDateValue : (Pair<DetailsAccountDataFactory.HashmapSysnames, String>) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.DateUpdate, it)
    }

    private val updateCheckBoxValue : (Pair<DetailsAccountDataFactory.HashmapSysnames, Boolean>) -> DetailsAccountDataFactory.HashmapSysnames = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.CheckBoxUpdate, it).toEnum()
    }

    private val updateFilterUserInput : (Pair<DetailsAccountDataFactory.HashmapSysnames, String>) -> DetailsAccountDataFactory.HashmapSysnames = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.UserInputUpdate, it).toEnum()
    }

    private val updateSwitchValue : (Pair<DetailsAccountDataFactory.HashmapSysnames, Boolean>) -> DetailsAccountDataFactory.HashmapSysnames = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.SwitchUpdate, it).toEnum()
    }

    private val updatePasswords : (Pair<DetailsAccountDataFactory.HashmapSysnames, String>) -> DetailsAccountDataFactory.HashmapSysnames = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.UpdatePasswords, it).toEnum()
    }

    private val updateSaveButtonState : (DetailsAccountDataFactory.HashmapSysnames) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.UpdateSaveButtonState, it)
    }

    private val resetWithdrawSettings : (UserWithdrawalsCancellationModel) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ResetWithdrawSettings, it)
    }

    private val resetCashedCasinoModels : (Pair<DetailsAccountDataFactory.FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit = {
        dataFactoryConformer(mapConformer, DetailsAccountDataFactoryConformer.Keys.ResetCashedCasinoModels, it)
    }
}
