package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames.*
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerLimit
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import java.util.EnumMap
import java.util.HashMap
import kotlin.Pair
import kotlin.Unit
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Options

internal class GamblingDataFactory(
    resourceManager: IResourceManager,
    dateManager: IDateManager,
    db: MenuDataBaseAPI,
    dbInstance: AppDatabase,
    controller: UserAccountController
) {
    /**
     * EnumMap keeps at most one cached entry per sysname, and put replaces it. Entries are
     * immutable copies, so each update writes a new object back.
     */
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)
    private val cashedChangedUserLimits =
        EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)

    // otherCachedUserSections holds the casino settings and the withdrawal input
    private val otherCachedUserSections = HashMap<HashmapSysnames, Any>()
    private val limitsPassword =
        EnumMap<HashmapSysnames, LimitsPassWordMap?>(HashmapSysnames::class.java)

    private val singleWagerMap =
        EnumMap<HashmapSysnames, SingleWagerLimit>(HashmapSysnames::class.java)

    private val dataFactoryConformer: DetailsAccountDataFactoryConformer by lazy {
        DetailsAccountDataFactoryConformer(
            resourceManager,
            dateManager,
            db,
            dbInstance
        )
    }
    private val returnToday: String by lazy { "Today" }

    /**
     * Maps each period-specific limit sysname to its period. Section-level keys such as
     * DepositLimits give null.
     */
    val limitType = { key: HashmapSysnames? ->
        when (key) {
            DepositLimitsDaily,
            LossLimitsDaily,
            TimeLimitsDaily,
            StakeLimitsDaily -> LimitTypes.Day

            DepositLimitsWeekly,
            LossLimitsWeekly,
            TimeLimitsWeekly,
            StakeLimitsWeekly -> LimitTypes.Week
            DepositLimitsMonthly,
            LossLimitsMonthly,
            TimeLimitsMonthly,
            StakeLimitsMonthly -> LimitTypes.Month
            else -> null
        }
    }
    val accountSetErrors = { pair: Pair<HashmapSysnames, GeneralApiModel> ->
        when (pair.first) {
            // Errors are merged only into entries that already exist. A key that was never
            // initialised through checkIfNeedToInit is ignored silently.
            AccountClosureCode, AccountClosure -> {
                cashedChangedUserAccountManagement.get(pair.first)?.let {
                    cashedChangedUserAccountManagement.put(
                        pair.first, it.copyWithNewErrors(
                            closureCodeError = pair.second.message
                        )
                    )
                }
            }
            DepositLimits, LossLimits, TimeLimits, StakeLimits,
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
                // A failed limit submit moves the server message into passwordError and clears
                // limitError, so only one error shows at a time. The password map goes back to
                // STATE_ENABLED so the save button can be pressed again after a loading state.
                cashedChangedUserLimits.get(pair.first)?.let {
                    cashedChangedUserLimits.put(
                        pair.first, it.copyWithNewErrors(
                            passwordError = pair.second.message,
                            limitError = ""
                        )
                    )
                }
                limitsPassword.get(pair.first)?.let {
                    limitsPassword.put(
                        pair.first,
                        it.copy(it.firstRead, it.isForReview, ButtonState.STATE_ENABLED)
                    )
                }
            }

            AccountClosureTriggeredRead, AccountClosureTriggeredReadCode -> {
                cashedChangedUserAccountManagement.get(pair.first)?.let {
                    cashedChangedUserAccountManagement.put(
                        pair.first, it.copyWithNewErrors(
                            closureCodeError = pair.second.message,
                            passwordError = ""
                        )
                    )
                }
            }
            // This copy keeps every field unchanged, so the put replaces the entry with an equal
            // value and the error message is not stored.
            SingleWager -> {
                singleWagerMap.get(pair.first)?.let {
                    singleWagerMap.put(
                        pair.first, it.copy(
                            maxWager = it.maxWager,
                            currency = it.currency,
                            availOnCasino = it.availOnCasino,
                            availOnSports = it.availOnSports
                        )
                    )
                }
            }

            //Reality Check
            CasinoRealityCheck -> {
                otherCachedUserSections.get(pair.first)?.let {
                    it as CasinoSettingsUserInput
                    otherCachedUserSections.put(
                        pair.first, it.copy(
                            casinoOn = it.casinoOn,
                            expandedValue = it.expandedValue,
                            currentOption = it.currentOption
                        )
                    )
                }
            }

            //Casino Reminder
            CasinoPlayTimeReminder -> {
                otherCachedUserSections.get(pair.first)?.let {
                    it as CasinoSettingsUserInput
                    otherCachedUserSections.put(
                        pair.first, it.copy(
                            casinoOn = it.casinoOn,
                            expandedValue = it.expandedValue,
                            currentOption = it.currentOption,
                            casinoTimeInHours = it.casinoTimeInHours,
                            timerOptionsDuration = it.timerOptionsDuration
                        )
                    )
                }
            }
            else -> {
            }
        }
        Unit
    }

    /**
     * All closure variants share the selection stored under AccountClosureDurationOptions. A
     * missing entry gives an empty string.
     */
    val selectedSysname: (HashmapSysnames) -> String = {
        when (it) {
            AccountClosure,
            AccountClosureTriggered,
            AccountClosureTriggeredCode,
            AccountClosureTriggeredRead,
            AccountClosureTriggeredReadCode -> cashedChangedUserAccountManagement.get(HashmapSysnames.AccountClosureDurationOptions)?.selectedSysname
            else -> cashedChangedUserLimits.get(it)?.selectedSysname
        }.orEmpty()
    }

    val selectedValue: (HashmapSysnames) -> String = {
        try {
            // Closure sysnames split in two: the Triggered and TriggeredCode entries render their
            // own cached value through the conformer, while the others read the raw value stored
            // under AccountClosureDurationOptions.
            when (it) {
                AccountClosure,
                AccountClosureTriggered,
                AccountClosureTriggeredCode,
                AccountClosureTriggeredRead,
                AccountClosureTriggeredReadCode -> when (it) {
                    AccountClosureTriggered,
                    AccountClosureTriggeredCode ->
                        cashedChangedUserAccountManagement.get(it)?.selectedValue?.takeIf { value ->
                            value.isNotEmpty()
                        }?.let { value ->
                            dataFactoryConformer.fetchDisplayValue(
                                AccountClosure,
                                value
                            )
                        }
                    else -> cashedChangedUserAccountManagement.get(HashmapSysnames.AccountClosureDurationOptions)?.selectedValue.orEmpty()
                }
                else -> cashedChangedUserLimits.get(it)?.let {
                    dataFactoryConformer.fetchDisplayValue(it.selectedSysname, it.selectedValue)
                }.orEmpty()
            }
        } catch (damn: Exception) {
            ""
        }
    }

    val selectedValueDurationOption: (HashmapSysnames) -> String = {
        try {
            when (it) {
                AccountClosure,
                AccountClosureTriggered,
                AccountClosureTriggeredCode,
                AccountClosureTriggeredRead,
                AccountClosureTriggeredReadCode -> when (it) {
                    AccountClosureTriggered,
                    AccountClosureTriggeredCode ->
                        cashedChangedUserAccountManagement.get(it)?.let {
                            // The duration option is read from cashedChangedUserLimits here, but
                            // checkIfNeedToInit stores AccountClosureDurationOptions only in
                            // cashedChangedUserAccountManagement, so this lookup finds an entry
                            // only if something else put one there.
                            cashedChangedUserLimits.get(HashmapSysnames.AccountClosureDurationOptions)
                                ?.let { opt ->
                                    dataFactoryConformer.fetchDisplayValue(
                                        opt.selectedSysname,
                                        it.selectedValue
                                    )
                                }
                        }
                    else -> cashedChangedUserAccountManagement.get(it)?.let { accountFields ->
                        dataFactoryConformer.fetchDisplayValue(
                            AccountClosure,
                            accountFields.selectedValue
                        )
                    }
                }
                else -> cashedChangedUserLimits.get(it)?.let {
                    // When the stored value is not an integer, toInt throws and the raw
                    // selectedValue is shown instead of a formatted one. Sysnames other than
                    // AccountClosureDurationOptions give null, which orEmpty turns into "".
                    try {
                        when (it.selectedSysname) {
                            AccountClosureDurationOptions -> it.selectedValue.toInt().let { t ->
                                dataFactoryConformer.fetchDisplayValue(
                                    it.selectedSysname,
                                    t.toString()
                                )
                            }
                            else -> null
                        }
                    } catch (e: Exception) {
                        it.selectedValue
                    }
                }.orEmpty()
            }
        } catch (damnsimpleValueNullOnSelect: Exception) {
            ""
        }
    }

    /**
     * Closure and limit passwords come from their own caches. A missing entry or null password
     * gives an empty string.
     */
    val password = {
        hashmap: HashmapSysnames ->
        when (hashmap) {
            AccountClosureTriggeredReadCode,AccountClosureTriggered, AccountClosureTriggeredCode->
                cashedChangedUserAccountManagement.get(hashmap)?.password
            // fetchPassword maps the sysname to the cache key. The Withdrawal entry must be a
            // WithdrawalUserInput and the others a CasinoSettingsUserInput, otherwise the cast
            // throws.
            CasinoPlayTimeReminder, Withdrawal->
                dataFactoryConformer.fetchPassword(hashmap)
                    .let { otherCachedUserSections.get(it)?.let { data ->
                        if (it== Withdrawal)
                            (data as WithdrawalUserInput).userSelctedData ?.password
                        else (data as CasinoSettingsUserInput).userSelctedData.password}}
            CasinoRealityCheck -> dataFactoryConformer.fetchPassword(hashmap)
                .let { otherCachedUserSections.get(it)?.let { data -> (data as CasinoSettingsUserInput).userSelctedData ?.password} }

            else -> cashedChangedUserLimits.get(hashmap)?.password
        }.orEmpty()
    }

    private val casinoSettingsListReminder: List<Options> by lazy {
        (1..24).map {
           Options(it.toString())
        }.toMutableList().apply { addAll((3..12).map { Options(it.toString()) }) }
    }
    private val casinoSettingsListTimer: List<Options> by lazy {

        val max = 24.0
        // Step is 0.5 up to 3.0 and 1 after that: 0.5, 1.0, …, 3.0, 4.0, …, 24.0. That makes 6 +
        // 21 = 27 options, labelled with Double.toString, such as "0.5" and "24.0".
        generateSequence(.5){ i-> when{i<=2.5 ->i+.5 else ->i+1}}
            .takeWhile { it <= max.toDouble() }
            .map { tt -> Options(tt.toString()) }
            .toMutableList() }

    val clearManagementOption: (HashmapSysnames) -> Unit
    val clearLimits: (HashmapSysnames) -> Unit
    val clearAll: (Unit) -> Unit
    val clearAvailabilityLimits: (HashmapSysnames) -> Unit
    val clearSingleWager: (HashmapSysnames) -> Unit
    val clearExpandCollapse: (FlowTriggered) -> Unit

    val updateSpinnerValue: (Pair<HashmapSysnames, SpinnerLimit>) -> HashmapSysnames
    val updateDateValue: (Pair<HashmapSysnames, String>) -> Unit
    val updateCheckBoxValue: (Pair<HashmapSysnames, Boolean>) -> HashmapSysnames
    val updateFilterUserInput: (Pair<HashmapSysnames, String>) -> HashmapSysnames

    // Creates the missing cache entries for the section of the given flow and returns its sysname with the payload
    fun <T> checkIfNeedToInit(
        innerFlow: InnerFlowTriggered
    ) = { it: Pair<FlowTriggered, T> ->
        val sysName = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysName, innerFlow))
        when (exactSysname ?: sysName) {
            AccountClosure, AccountClosureDurationOptions, TimeOut, SelfExclusion -> {
                // The existence check uses sysName while the put uses exactSysname ?: sysName.
                // When these differ, a fresh AccountManagementFields can overwrite an existing
                // entry.
                cashedChangedUserAccountManagement.get(sysName)?.let {
                } ?: (exactSysname ?: sysName)?.let {
                    cashedChangedUserAccountManagement.put(it, AccountManagementFields())
                }
            }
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
                // The period entry holds the typed values, while the password and button state are
                // kept once per section under sysName and shared by its daily, weekly and monthly
                // limits.
                exactSysname?.let { cashedChangedUserLimits.get(it)?.let {
                } ?: cashedChangedUserLimits.put(exactSysname, LimitValidationFields())
                }
                // Entries are created only when absent, so calling this again never resets user
                // input already cached.
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }
            }
            DepositLimits,
            LossLimits,
            TimeLimits,
            StakeLimits -> {
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }
            }
            SingleWager -> {
                singleWagerMap.get(sysName)?.let {

                } ?: sysName?.let { singleWagerMap.put(sysName, SingleWagerLimit()) }
                if (limitsPassword.get(sysName) ==null && sysName != null){
                    limitsPassword.put(sysName, LimitsPassWordMap())
                }

            }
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



    val updateSwitchValue: (Pair<HashmapSysnames, Boolean>) -> HashmapSysnames


    val updatePasswords: (Pair<HashmapSysnames, String>) -> HashmapSysnames
    val updateSaveButtonState: (HashmapSysnames) -> Unit
    val resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit
    val resetCashedCasinoModels: (Pair<FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit
    fun setLoadingButton(
        first: FlowTriggered
    ) {
        // If no entry exists for the section, put stores null instead of a loading state. sysName
        // must not be null for the EnumMap put.
        fetchRightSysnameForPassword(first).let { sysName ->
            limitsPassword.put(
                sysName,
                limitsPassword.get(sysName)?.copy(buttonState = ButtonState.STATE_LOADING)
            )
        }
    }

}
