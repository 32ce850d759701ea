package norbevel.novi.sportsbook.data_factories.user_acount

import java.util.Calendar
import java.util.Calendar.MILLISECOND
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Options

class DetailsAccountDataFactory {

    private var userInputs: HashMap<HashmapSysnames, Any> = hashMapOf()

    /**
     * EnumMap keys iterate in enum order and reject null keys.
     */
    private val cashedChangedUserAccountManagement = EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)
    private val cashedChangedUserLimits = EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(HashmapSysnames::class.java)

    enum class InnerFlowTriggered {
        Email,
        SMS,
        PhoneCall,
        MarketingProfiling,
        SocialMediaCookie,
        Daily,
        Weekly,
        Monthly,
        AccountClosure,
        NoNeed,
        SingleWagger

    }

    /**
     * Epoch seconds of the last second of the 24 hours starting now: now plus one day minus one
     * second, with milliseconds zeroed first. For example, if now is 1000 s, the result is 1000 +
     * 86400 - 1 = "87399". Because it is lazy, the value is fixed at first access for the life of
     * this instance.
     */
    private val returnTodayDelegate = lazy {
        (Calendar.getInstance()
            .apply { MILLISECOND.absoluteValue.let { set(MILLISECOND, 0) } }
            .time.time / 1000).plus(
            TimeUnit.DAYS.toSeconds(1)
        ).minus(1).toString()
    }

    private val returnToday: String
        get() = returnTodayDelegate.value


    private val casinoSettingsListReminderDelegate = lazy {
        // Ids look like milliseconds and labels like minutes; for example, 1200000 ms is 20
        // minutes. Every option shares the same returnToday value.
        listOf(
            Options("0", CasinoScreenSections.Off.name, returnToday),
            Options("1200000", "20", returnToday),
            Options("1800000", "30", returnToday),
            Options("3600000", "60", returnToday),
            Options("6000000", "120", returnToday)
        )
    }
    private val casinoSettingsListReminder: List<Options>
        get() = casinoSettingsListReminderDelegate.value

    private val casinoSettingsListTimerDelegate = lazy {
        listOf(
            Options("0", (CasinoScreenSections.Off.name), returnToday),
            Options("3600000", "60", returnToday)
        )
    }
    private val casinoSettingsListTimer: List<Options>
        get() = casinoSettingsListTimerDelegate.value


     val clearManagementOption: (HashmapSysnames) -> Unit = { name ->
        cashedChangedUserAccountManagement.remove(name)
    }
     val clearExpandCollapse: (FlowTriggered) -> Unit = { flow ->
        clearTheFlow(fetchRightSysnameForPassword(flow))
    }

     /**
      * Defaults to the first position when nothing is stored. A non-Int stored value throws
      * ClassCastException.
      */
     val accountListModelIndex: (Unit) -> Int = {
        userInputs[HashmapSysnames.AccountDetailsPosition]?.let {
            (it as Int)
        } ?: 0
    }

     /**
      * An empty string means no cached management entry or no duration data.
      */
     val selectedValue: (HashmapSysnames) -> String = { name ->
        cashedChangedUserAccountManagement[name]?.duration?.data ?: ""
    }

     val selectedValueDurationOption: (HashmapSysnames) -> String = { name ->
        cashedChangedUserAccountManagement[name]?.duration?.durationData ?: ""
    }

     val password: (HashmapSysnames) -> String = { name ->
        limitsPassword[name]?.password ?: ""
    }


     /**
      * Only the account-closure duration option writes a value. Other names, or names with no
      * cached entry, do nothing.
      */
     val updateDateValue: (Pair<HashmapSysnames, String>) -> Unit = { pair ->
        cashedChangedUserAccountManagement[pair.first]?.apply {

            when (pair.first) {
                HashmapSysnames.AccountClosureDurationOptions -> {
                    duration.durationData = pair.second
                }
                else -> {}
            }
        }
    }

     /**
      * Returns the sysname it was given. Any name outside account closure, the twelve period
      * limits and single wager throws.
      */
     val updateSpinnerValue: (Pair<HashmapSysnames, SpinnerLimit>) -> HashmapSysnames = { pair ->

        when (pair.first) {
            HashmapSysnames.AccountClosure ->
                cashedChangedUserAccountManagement[pair.first]?.apply { this.duration.data = pair.second.data }
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily ->
                cashedChangedUserLimits[pair.first]?.apply { this.duration = pair.second.data }
            // For single wager the spinner value is stored as the max stake instead of a duration.
            HashmapSysnames.SingleWagerLimit ->
                cashedChangedUserLimits[pair.first]?.apply { this.maxStake = pair.second.data }
            else -> throw handleErrorUnknown("unknown sysname: ${pair.first.name}")
        }
        pair.first
    }

    /**
     * The flag is stored only while expanded. Collapsing removes the whole userInputs entry for
     * that sysname, including any input model stored there.
     */
    val expandCollapseHandler: (Pair<FlowTriggered, Boolean>) -> Unit = {
        fetchRightSysnameForPassword(it.first)?.let { sysname ->
            if (it.second) {
                // Unknown flows resolve to null and are ignored.
                userInputs[sysname] = it.second
            } else {
                userInputs.remove(sysname)
            }
        }
    }

     val updateFilterUserInput: (Pair<HashmapSysnames, String>) -> HashmapSysnames = { input ->
        cashedChangedUserLimits[input.first]?.userFilterInput = input.second
        input.first
    }

     val checkBoxHandler: (Triple<FlowTriggered, InnerFlowTriggered, Boolean>) -> HashmapSysnames? = { triple ->
        fetchRightSysnameForPassword(triple.first)?.run {
            val innerFlow = this
            when (this) {
                HashmapSysnames.CasinoPlayTimeReminder,
                HashmapSysnames.CasinoRealityCheck ->
                    if (triple.second == InnerFlowTriggered.Daily || triple.second == InnerFlowTriggered.SingleWagger) {
                        (userInputs[innerFlow] as CasinoSettingsUserInput).apply {
                            when (triple.second) {
                                InnerFlowTriggered.Daily -> {
                                    userPressedCheckBoxDaily = triple.third
                                    // Unchecking also resets the chosen option to 0, so a stale
                                    // selection is never kept.
                                    if (!triple.third)
                                        userDailyPressOption = 0
                                }
                                InnerFlowTriggered.SingleWagger -> {
                                    userPressedCheckBoxSingleWager = triple.third
                                    if (!triple.third)
                                        userSingleWagerPressOption = 0
                                }
                                else -> {}
                            }

                        }
                        innerFlow
                    } else null
                HashmapSysnames.LossLimits,
                HashmapSysnames.StakeLimits,
                HashmapSysnames.DepositLimits,
                HashmapSysnames.TimeLimits ->
                    this.takeIf {
                        // Only the three period inner flows resolve to a per-period key. The
                        // result is null when no cached limit exists or the period does not match.
                        triple.second == InnerFlowTriggered.Daily || triple.second == InnerFlowTriggered.Weekly || triple.second == InnerFlowTriggered.Monthly
                    }?.let {
                        fechExactSysnameOfLimits(
                            Pair(
                                innerFlow,
                                triple.second
                            )
                        )
                    }?.run {
                        cashedChangedUserLimits[this]?.apply {
                            when (triple.second) {
                                InnerFlowTriggered.Daily -> {
                                    isDailyLimitChecked = triple.third
                                }
                                InnerFlowTriggered.Weekly -> {
                                    isWeeklyLimitChecked = triple.third
                                }
                                InnerFlowTriggered.Monthly -> {
                                    isMonthlyLimitChecked = triple.third
                                }
                                else -> {}
                            }

                        }
                        // Returns the exact per-period sysname rather than the flow-level one.
                        this
                    }
                else -> null
            }
        }
    }


    /**
     * Applies only when a password map already exists for the flow's sysname.
     */
    val handleResponseError: (Triple<FlowTriggered, Boolean, String>) -> Unit = { triple ->
        fetchRightSysnameForPassword(triple.first)?.apply {
            limitsPassword[this]?.apply {
                errorOccurred = triple.second
                genericError = triple.third.takeIf { global -> global.isEmpty() }
            }
        }
    }

     val resetCashedCasinoModels: (Pair<FlowTriggered, CasinoRealityCheckIntervalResponse>) -> Unit = { casinoModel ->
        fetchRightSysnameForPassword(casinoModel.first)?.let { sysname ->
            val intervals = casinoModel.second.realityCheckInterval
            // With no intervals the default is 0 and an empty timer list. Otherwise the first
            // allowed interval of the first entry is used, which throws IndexOutOfBoundsException
            // if that list is empty.
            userInputs[sysname] = CasinoSettingsUserInput(
                if (intervals.isEmpty()) 0 else intervals[0].allowedIntervals[0].timeInterval
            ).apply {
                updateCasinoTimer(if (intervals.isEmpty()) emptyList() else intervals[0].allowedIntervals)
            }
        }
    }


    val resetCommunicationModels: (UserContactSettingsPostModel) -> Unit = { model ->
        userInputs[HashmapSysnames.CommunicationSettings] = CommunicationSettingsUserInput(model)
    }
    /**
     * Replaces the same CommunicationSettings entry as resetCommunicationModels, so whichever runs
     * last wins.
     */
    val resetCommunicationLanguageModels: (GeneralApiModel) -> Unit = { model ->
        userInputs[HashmapSysnames.CommunicationSettings] = CommunicationSettingsUserInput(model)

    }

    val resetPrivacyModels: (UserGDPRSettingsPostModel) -> Unit = { model ->
        userInputs[HashmapSysnames.PrivacySettings] = PrivacySettingsUserInput(model)
    }

    val resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit = { model ->
        userInputs[HashmapSysnames.Withdrawal] = WithdrawalUserInput(model)
    }

    // True while the change-password input still has any validation error.
    val passwordErrorChecking: (Unit) -> Boolean = {
        (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.run {
            isLowerCaseError || isUpperCaseError || isMinimumCharError || isDigitError ||
                    isSameAsError || isSpecialCharacterError || genericError != null
        } ?: true
    }

    val selectedSysname: (HashmapSysnames?) -> String? = { name ->
        name?.run{cashedChangedUserAccountManagement[this]?.duration?.sysname}
    }

     /**
      * The error text is the non-empty code if there is one. Otherwise it is the non-empty message
      * list rendered by List.toString, such as "[a, b]". Otherwise it is the enum literal, or ""
      * when that is null. It is matched only for ChangePassword.
      */
     val accountSetErrors: (Pair<HashmapSysnames, GeneralApiModel>) -> Unit = { pair ->
        val errors = pair.second.code?.takeIf { it.isNotEmpty() }
            ?: pair.second.messages?.takeIf { it.isNotEmpty() }?.map { it.message }?.toString()
            ?: pair.second.enumLiteral.orEmpty()
        when (pair.first) {
            HashmapSysnames.ChangePassword ->
                (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.apply {

                    // passwordErrors keeps only the first error text while no generic error is
                    // set. Later calls leave it unchanged until the input is recreated.
                    if (genericError == null && passwordErrors == null) {
                        passwordErrors = errors
                    }
                    when {
                        errors.contains("LowerCase") -> {
                            isLowerCaseError = true
                        }
                        errors.contains("NonAlphanumeric") -> {
                            isSpecialCharacterError = true
                        }
                        errors.contains("UpperCase") -> {
                            isUpperCaseError = true
                        }
                        errors.contains("Number") -> {
                            isDigitError = true
                        }
                        errors.contains("char") -> {
                            isMinimumCharError = true
                        }
                        errors.contains("NewPassword") -> {
                            isSameAsError = true
                        }
                    }
                }
            else -> {}
        }

    }


    /**
     * Maps a per-period sysname to its limit family. Parent or unrelated names throw
     * IllegalStateException.
     */
    val limitType: (HashmapSysnames) -> LimitTypes = {
        (if (it == HashmapSysnames.DepositLimitsDaily || it == HashmapSysnames.DepositLimitsWeekly || it == HashmapSysnames.DepositLimitsMonthly) {
            LimitTypes.DepositLimits
        } else if (it == HashmapSysnames.LossLimitsDaily || it == HashmapSysnames.LossLimitsWeekly || it == HashmapSysnames.LossLimitsMonthly) {
            LimitTypes.LossLimits
        } else if (it == HashmapSysnames.StakeLimitsDaily || it == HashmapSysnames.StakeLimitsWeekly || it == HashmapSysnames.StakeLimitsMonthly) {
            LimitTypes.StakeLimits
        } else if (it == HashmapSysnames.TimeLimitsDaily || it == HashmapSysnames.TimeLimitsWeekly || it == HashmapSysnames.TimeLimitsMonthly) {
            LimitTypes.TimeLimits
        } else {
            error("unknown LimitType")
        })
    }

    val clearLimits: (HashmapSysnames) -> Unit = {
        when (it) {
            HashmapSysnames.TimeLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.DepositLimits ->
                limitsPassword.remove(it)
            else ->
                handleErrorUnknown("Limit with name ${it.name} is not implemented")
        }
    }

    /**
     * Drops every cached input, management entry, limit and password map. Later access needs
     * checkIfNeedToInit again before casts succeed.
     */
    val clearAll: (Unit) -> Unit = {
        userInputs.clear()
        cashedChangedUserAccountManagement.clear()
        cashedChangedUserLimits.clear()
        limitsPassword.clear()
    }

    // Creates the cached input holder for the flow's sysname when it is missing and
    // pairs the resolved sysname with the passed value.
    fun <T> checkIfNeedToInit(innerFlow: InnerFlowTriggered?): (Pair<FlowTriggered, T>) -> Pair<HashmapSysnames?, T> = {
        val sysname = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysname, innerFlow))
        when (exactSysname ?: sysname) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions ->
                if (cashedChangedUserAccountManagement[sysname] == null) {
                    (exactSysname ?: sysname)?.let { key ->
                        cashedChangedUserAccountManagement[key] = AccountManagementFields()
                    }
                }
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                // A per-period limit gets two entries: validation fields under the exact period
                // key and a password map under its parent flow key. clearLimits removes only the
                // parent entry.
                if (exactSysname != null && cashedChangedUserLimits[exactSysname] == null) {
                    cashedChangedUserLimits[exactSysname] = LimitValidationFields()
                }
                if (limitsPassword[sysname] == null && sysname != null) {
                    limitsPassword[sysname] = LimitsPassWordMap()
                }
            }
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.StakeLimits ->
                if (limitsPassword[sysname] == null && sysname != null) {
                    limitsPassword[sysname] = LimitsPassWordMap()
                }
            // Existing inputs are never overwritten, so user edits survive repeated init calls.
            HashmapSysnames.ChangePassword ->
                if (userInputs[HashmapSysnames.ChangePassword] == null) {
                    userInputs[HashmapSysnames.ChangePassword] = ChangePasswordUserInput()
                }
            HashmapSysnames.CasinoPlayTimeReminder ->
                if (userInputs[HashmapSysnames.CasinoPlayTimeReminder] == null) {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = CasinoSettingsUserInput()
                }
            HashmapSysnames.CasinoRealityCheck ->
                if (userInputs[HashmapSysnames.CasinoRealityCheck] == null) {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = CasinoSettingsUserInput()
                }
            HashmapSysnames.CommunicationSettings ->
                if (userInputs[HashmapSysnames.CommunicationSettings] == null) {
                    userInputs[HashmapSysnames.CommunicationSettings] = CommunicationSettingsUserInput()
                }
            HashmapSysnames.PrivacySettings ->
                if (userInputs[HashmapSysnames.PrivacySettings] == null) {
                    userInputs[HashmapSysnames.PrivacySettings] = PrivacySettingsUserInput()
                }
            HashmapSysnames.Withdrawal ->
                if (userInputs[HashmapSysnames.Withdrawal] == null) {
                    userInputs[HashmapSysnames.Withdrawal] = WithdrawalUserInput()
                }
            else -> {}
        }
        Pair(exactSysname ?: sysname, it.second)
    }

    /**
     * A null flow is ignored.
     */
    fun clearTheFlow(flow: HashmapSysnames?) {
        if (flow != null) {
            userInputs.remove(flow)
        }
    }
}
