package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.MxDetailsAccountDataFactoryConformer
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Options

class DetailsAccountDataFactory {

    /**
     * Last account details loaded; the lookups below fall back to its first options when the user
     * has picked nothing, and clearAll resets it to null.
     */
    private var cashedData: AccountDetailsModel? = null
    private var spinnerinfRow: String? = null
    /**
     * Values are typed per key (casino, communication, privacy, withdrawal, password inputs) and
     * read back with safe casts, so a wrong type under a key behaves as if the entry were absent.
     */
    private var userInputs = hashMapOf<HashmapSysnames, Any>()
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)
    private val cashedChangedUserLimits =
        EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)
    private val expandedViews = EnumMap<ExpandCollapseViewSysname, Boolean>(ExpandCollapseViewSysname::class.java)
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(HashmapSysnames::class.java)
    private val responseStatusMessage = EnumMap<HashmapSysnames, ResponseCallMessages>(HashmapSysnames::class.java)
    private val singleWagerMap = EnumMap<HashmapSysnames, GamblingDataFactory.SingleWagerLimit>(HashmapSysnames::class.java)
    private val otherSysname = "Other"
    private val dataFactoryConformer: DetailsAccountDataFactoryConformer =
        MxDetailsAccountDataFactoryConformer()
    private val returnToday: String by lazy { returnTodayInit() }

    /**
     * Values are minutes; the last entry uses 0 with the label held in spinnerinfRow. Being lazy,
     * that label is captured on first access, so it must be set before this list is first read.
     */
    val casinoSettingsListReminder by lazy {
        listOf(
            Options(30, "30'"),
            Options(45, "45'"),
            Options(60, "60'"),
            Options(120, "120'"),
            Options(0, spinnerinfRow)
        )
    }
    val casinoSettingsListTimer by lazy {
        listOf(
            Options(30, "30'"),
            Options(60, "60'"),
            Options(90, "90'"),
            Options(180, "180'"),
            Options(0, spinnerinfRow)
        )
    }
    enum class ExpandCollapseViewSysname {
        IsTimeOutExpand,
        IsSelfExclusionExpand,
        IsAccountClosureExpand,
        IsAvailableHoursExpand,
        IsDepositLimitExpand,
        IsLossLimitExpand,
        IsTimelimitExpand,
        IsStakeLimitsExpand,
        IsSingleWagerLimitExpand,
        IsChangePasswordExpand,
        IsCommunicationSettingsExpand,
        IsPrivacySettingsExpand,
        IsWithdrawalExpand,
        IsCasinoRealityCheckExpand,
        IsCasinoPlayTimeReminderExpand
    }

    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED
    }

    /**
     * Routes a spinner selection to the store that owns its key and returns the key so the caller
     * knows what to refresh; a null key or unhandled key changes nothing.
     */
    private val updateSpinnerValue = { it: Pair<HashmapSysnames?, SpinnerLimit?> ->
        when (it.first) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions
            -> {
                // Only existing entries are updated; a key never seeded in the map is left absent
                // rather than created, and the same holds for every copy-then-store step below.
                val cashedData = cashedChangedUserAccountManagement[it.first]
                val newData = cashedData?.copy(
                    spinnerSelectedValue = it.second
                )
                if (newData != null) {
                    cashedChangedUserAccountManagement[it.first] = newData
                }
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
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly
            -> {
                // The previous error survives only when the new choice is the free-entry "Other"
                // option; choosing any preset clears it, and value is reset to null in both cases
                // so a stale typed amount never carries over to a new selection.
                val responseError = cashedChangedUserLimits[it.first]?.responseError
                val containOtherValue = it.second?.sysname == otherSysname
                val newData = cashedChangedUserLimits[it.first]?.copy(
                    spinnerSelectedValue = it.second,
                    isLimitTxfVisible = containOtherValue,
                    value = null,
                    responseError = if (containOtherValue) responseError else null
                )
                if (newData != null) {
                    cashedChangedUserLimits[it.first] = newData
                }
            }
            HashmapSysnames.CasinoPlayTimeReminder,
            HashmapSysnames.CasinoRealityCheck->
            {
                val cashedData = userInputs[it.first] as? CasinoSettingsUserInput
                val newData = cashedData?.copy(
                    spinnerValue = it.second?.value
                )
                if (newData != null) {
                    userInputs[it.first] = newData
                }
            }
            HashmapSysnames.CommunicationSettings ->
            {
                val cashedData = userInputs[it.first] as? CommunicationSettingsUserInput
                val newData = cashedData?.copy(
                    userLanguageSelection = it.second?.value
                )
                if (newData != null) {
                    userInputs[it.first] = newData
                }
            }
            else -> {

            }
        }

        it.first
    }

    private val updateDateValue = { it: Pair<HashmapSysnames, String?> ->
        when (it.first) {
            HashmapSysnames.AccountClosureDurationOptions -> {
                val newData = cashedChangedUserAccountManagement[it.first]?.copy(
                    dateSelectedValue = it.second
                )
                if (newData != null) {
                    cashedChangedUserAccountManagement[it.first] = newData
                }
            }
            else -> {}
        }
    }

    /**
     * Stores typed limit text and immediately revalidates it, so the error state always reflects
     * the latest input.
     */
    private val updateFilterUserInput = { it: Pair<HashmapSysnames?, String?> ->
        it.first?.let { it_ ->
            val newUserInput = cashedChangedUserLimits[it_]?.copy(value = it.second, responseError = null)

            if (newUserInput != null) {
                cashedChangedUserLimits[it_] = newUserInput
                limitOtherValueCheck(it_)
            }
        }

        it.first
    }

    /**
     * Revalidates one limit entry after its value changed. It first clears the error and marks the
     * daily limit mandatory, then re-applies an error and clears that flag when the value is blank
     * or out of range, so the flag is true only for a filled, in-range value.
     */
    private val limitOtherValueCheck= { it: HashmapSysnames ->
        cashedChangedUserLimits[it] =
            cashedChangedUserLimits[it]?.copy(responseError = null, isDailyLimitMandatory = true)

        if (cashedChangedUserLimits[it]?.value.isNullOrBlank()) {
            cashedChangedUserLimits[it] =
                cashedChangedUserLimits[it]?.copy(responseError = R.string.account_details_fill_field,
                    isDailyLimitMandatory = false)
        } else {
            val min = cashedChangedUserLimits[it]?.regexMinMax?.first
            val max = cashedChangedUserLimits[it]?.regexMinMax?.second
            // When either bound is missing, any non-blank value is accepted without a range check.
            if (min != null && max != null) {
                // A non-numeric value becomes zero here, so it is rejected only if zero lies
                // outside the range; with min 10 and max 500, "abc" gives 0 and fails, while with
                // min 0 it passes.
                val value = cashedChangedUserLimits[it]?.value.toIntOrZero()
                // Both bounds are inclusive: with min 10 and max 500, 10 and 500 pass while 9 and
                // 501 get the range error.
                if (min  > value || value > max) {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(responseError = correctErrorMessageWithMinMax(it),
                            isDailyLimitMandatory = false)
                }
            }
        }
    }

    private val accountListModelIndex: (Unit) -> Int = {
        dataFactoryConformer.returnCurrentIndex() ?: 0
    }

    /**
     * True marks the section expanded; false removes the entry instead of storing false, so
     * absence means collapsed.
     */
    private val expandCollapseHandler = {it: Pair<FlowTriggered, Boolean> ->
        if(it.second) {
            fetchRightSysnameForCollapse(it.first)?.let{it_ ->
                expandedViews[it_] = true
            }
        } else {
            fetchRightSysnameForCollapse(it.first)?.let{it_ ->
                expandedViews.remove(it_)
            }
        }
    }

    /**
     * The result prefers the exact daily, weekly or monthly key over the general flow key, so the
     * caller refreshes the precise row that was toggled.
     */
    private val checkBoxHandler = {it: Triple<FlowTriggered, InnerFlowTriggered, Boolean> ->
        val sysname = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysname, it.second))
        when(it.first) {
            FlowTriggered.CommunicationSettings -> {

                // Only the checkbox named by the inner flow takes the new state; the other two
                // keep their stored values, defaulting to false.
                val newData = (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.copy(
                    isEmailActivated = if (it.second == InnerFlowTriggered.Email) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isEmailActivated?:false,
                    isSmsActivated = if (it.second == InnerFlowTriggered.SMS) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isSmsActivated?:false,
                    isPhoneCallActivated = if (it.second == InnerFlowTriggered.PhoneCall) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isPhoneCallActivated?:false

                )
                if (newData != null) {
                    userInputs[HashmapSysnames.CommunicationSettings] = newData
                }
            }
            FlowTriggered.PrivacySettings -> {
                val newData = (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.copy(
                    isMarketProfilingActivated = if (it.second == InnerFlowTriggered.MarketingProfiling) it.third else (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.isMarketProfilingActivated?:false,
                    isCookiesActivated = if (it.second == InnerFlowTriggered.SocialMediaCookie) it.third else (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.isCookiesActivated?:false
                )
                if (newData != null) {
                    userInputs[HashmapSysnames.PrivacySettings] = newData
                }
            }
            FlowTriggered.Withdrawal -> {
                val newData = (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.copy(
                    isCancelWithdrawalActivated = it.third
                )
                if (newData != null) {
                    userInputs[HashmapSysnames.Withdrawal] = newData
                }
            }
            else ->
            {

                (fechExactSysnameOfLimits(Pair(sysname, it.second)) ?: sysname)?.let{it_ ->
                    cashedChangedUserLimits[it_] = cashedChangedUserLimits[it_]?.copy(enableLimit = it.third)
                }
            }
        }
        exactSysname ?: sysname
    }

    private val handleResponseError = { it: Triple<FlowTriggered, Boolean, String?> ->
        when (it.first) {
            FlowTriggered.ChangePassword-> {
                (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.let{it_ ->
                    userInputs[HashmapSysnames.ChangePassword] = it_.copy(
                        isLoadingButtonVisible = ButtonState.STATE_DISABLED,
                        netWorkCallPasswordModificationMessage = it.third,
                        netWorkCallIsSuccess = it.second
                    )
                }
            }
            else -> {}
        }
    }

    private val resetCashedCasinoModels = {it: Pair<FlowTriggered, CasinoRealityCheckIntervalResponse> ->
        it.second.mtRealityCheckInterval?.let{
            cashedData?.mtRealityCheckInterval = it
        }
        it.second.realityCheckInterval?.let{
            cashedData?.realityCheckInterval = it
        }
        val sysname = fetchRightSysnameForPassword(it.first)
        (userInputs[sysname] as? CasinoSettingsUserInput)?.let{it_ ->
            userInputs[sysname ?: HashmapSysnames.None] = it_.copy(
            netWorkCallMessage = it.second.message,
            netWorkCallIsSuccess = it.second.success,
            netWorkCallResult = ButtonState.STATE_DISABLED
        )}
    }

    private val resetCommunicationModels = {it: UserContactSettingsPostModel ->
        it.existingModel?.let{ it_ ->
            cashedData?.contactSettingsWrapperModel?.existingModel = it_
        }
        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.CommunicationSettings] = it_.copy(
                netWorkCallMessage = if (it_.netWorkCallMessage != null) "${it_.netWorkCallMessage}\n${it.message ?: ""}" else it.message,
                netWorkCallIsSuccess = it.success,
                netWorkCallResult = ButtonState.STATE_DISABLED
            )
        }
    }

    private val resetCommunicationLanguageModels = {it: GeneralApiModel ->
        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.CommunicationSettings] = it_.copy(
                netWorkCallMessage = if (it_.netWorkCallMessage != null) "${it_.netWorkCallMessage}\n${it.message ?: ""}" else it.message,
                netWorkCallIsSuccess = it.success,
                netWorkCallResult = ButtonState.STATE_DISABLED
            )
            // The cached language is taken from the user's pending selection, not from the
            // response body.
            cashedData?.language = it_.userLanguageSelection
        }
    }

    private val resetPrivacyModels = {it: UserGDPRSettingsPostModel ->
        if (it.model != null) {
            cashedData?.gdprSettingsWrapperModel?.model
        }
        (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.PrivacySettings] = it_.copy(
                netWorkCallMessage = it.message,
                netWorkCallIsSuccess = it.success,
                netWorkCallResult = ButtonState.STATE_DISABLED
            )
        }
    }

    private val resetWithdrawSettings = {it: UserWithdrawalsCancellationModel ->
        cashedData?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel = it.changeWithdrawSettingsModel

        (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.Withdrawal] = it_.copy(
                netWorkCallMessage = if (it.success == true)  null else it.message,
                netWorkCallIsSuccess = it.success,
                netWorkCallResult = ButtonState.STATE_DISABLED
            )
        }
    }

    /**
     * Returns true only when the new password matches its retyped copy; a match moves the button
     * to loading for the request, a mismatch disables it and sets the mismatch error. With no
     * password input stored, both sides are null, so the check passes.
     */
    private val passwordErrorChecking: (Unit) -> Boolean = {
        val modelNullIndic = if (userInputs[HashmapSysnames.ChangePassword] is ChangePasswordUserInput) userInputs[HashmapSysnames.ChangePassword] as ChangePasswordUserInput else null
        val checkingFail = modelNullIndic?.newPassword != modelNullIndic?.newRetypePassword
            var passwordOfPassword: Int? = null

            // add error if fail
            if (checkingFail)
                passwordOfPassword =
                    R.string.reset_password_confirm_password_different

            modelNullIndic?.let { model ->
                userInputs[HashmapSysnames.ChangePassword] =
                    model.copy(
                        netWorkCallMessage = passwordOfPassword,
                        isLoadingButtonVisible= if (checkingFail) {
                            ButtonState.STATE_DISABLED
                        } else {
                            ButtonState.STATE_LOADING
                        }
                    )
            }

        !checkingFail
    }


    /**
     * Default selection when the user has picked nothing: the first option from the loaded
     * details, or an empty string if none. Self-exclusion uses the option value while the others
     * use the sysname.
     */
    private val cashedDataFromJsonUsername = { it: HashmapSysnames ->
        when (it) {
            HashmapSysnames.TimeOut -> {
                cashedData?.accountManagementOptions?.bettingTimeout?.options?.firstOrNull()?.sysname ?: ""
            }
            HashmapSysnames.SelfExclusion -> {
                cashedData?.accountManagementOptions?.selfExclusion?.options?.firstOrNull()?.value ?: ""
            }
            HashmapSysnames.AccountClosureDurationOptions -> {
                cashedData?.accountManagementOptions?.closeAccount?.durationOptions?.firstOrNull()?.sysname ?: ""
            }
            HashmapSysnames.AccountClosure -> {
                cashedData?.accountManagementOptions?.closeAccount?.reasonOptions?.firstOrNull()?.sysname ?: ""
            }
            else -> ""
        }
    }



    /**
     * Daily, weekly and monthly keys map to the same limit type as their general key; other keys
     * give null.
     */
    private val limitType: (HashmapSysnames) -> LimitTypes? = {it: HashmapSysnames ->
        when (it) {
            HashmapSysnames.DepositLimits -> {
                LimitTypes.Deposit
            }
            HashmapSysnames.LossLimits -> {
                LimitTypes.Loss
            }
            HashmapSysnames.StakeLimits -> {
                LimitTypes.Stake
            }
            HashmapSysnames.TimeLimits -> {
                LimitTypes.Time
            }
            HashmapSysnames.DepositLimitsDaily -> {
                LimitTypes.Deposit
            }
            HashmapSysnames.DepositLimitsWeekly -> {
                LimitTypes.Deposit
            }
            HashmapSysnames.DepositLimitsMonthly -> {
                LimitTypes.Deposit
            }
            HashmapSysnames.LossLimitsDaily -> {
                LimitTypes.Loss
            }
            HashmapSysnames.LossLimitsWeekly -> {
                LimitTypes.Loss
            }
            HashmapSysnames.LossLimitsMonthly -> {
                LimitTypes.Loss
            }
            HashmapSysnames.StakeLimitsDaily -> {
                LimitTypes.Stake
            }
            HashmapSysnames.StakeLimitsWeekly -> {
                LimitTypes.Stake
            }
            HashmapSysnames.StakeLimitsMonthly -> {
                LimitTypes.Stake
            }
            HashmapSysnames.TimeLimitsDaily -> {
                LimitTypes.Time
            }
            HashmapSysnames.TimeLimitsWeekly -> {
                LimitTypes.Time
            }
            HashmapSysnames.TimeLimitsMonthly -> {
                LimitTypes.Time
            }
            else -> null
        }
    }

    private val mandatoryError = {it: HashmapSysnames ->
        when(it) {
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
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly,
            -> correctErrorMessage(it)
            else -> 0
        }
    }

    private val accountSetErrors = { it: Pair<HashmapSysnames, GeneralApiModel> ->
        cashedChangedUserAccountManagement[it.first] =
            cashedChangedUserAccountManagement[it.first]?.copy(netWorkCallMessage = it.second.message)
    }

    private val selectedSysname = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.spinnerSelectedValue?.sysname
            ?: cashedDataFromJsonUsername(it)

    }

    /**
     * An unchosen closure duration date defaults to today, computed once on first use.
     */
    private val selectedValueDurationOption = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.dateSelectedValue ?: returnToday
    }

    private val selectedValue = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.spinnerSelectedValue?.value
            ?: cashedDataFromJsonUsername(it)
    }

    /**
     * Account-management keys read their password from the management entries, limit keys from the
     * separate limit password map; the period-specific limit keys fall to the empty default.
     */
    private val password = { it:HashmapSysnames? ->
        when(it) {
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion
            -> {
                (cashedChangedUserAccountManagement[it]?.passwordValue)?: ""
            }
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits
            -> {
                (limitsPassword[it]?.passwordValue)?: ""
            }
            else -> ""
        }
    }

    private val clearManagementOption: (HashmapSysnames) -> Unit = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement.remove(it)
    }

    /**
     * Clearing a general limit also drops its daily, weekly and monthly entries so no partial
     * state remains; when no period keys resolve, only the general key is removed.
     */
    private val clearLimits: (HashmapSysnames) -> Unit = { it: HashmapSysnames ->
        val (daily, weekly, monthly) = findTheCorrectDailyWeeklyMonthlySysnames(it) ?: Triple(null, null,null)
        cashedChangedUserLimits.remove(it)
        cashedChangedUserLimits.remove(daily)
        cashedChangedUserLimits.remove(weekly)
        cashedChangedUserLimits.remove(monthly)
        limitsPassword.remove(it)
        responseStatusMessage.remove(it)
    }
    private val clearExpandCollapse: (FlowTriggered) -> Unit = { flow: FlowTriggered ->
        fetchRightSysnameForCollapse(flow)?.let{it_ ->
            expandedViews.remove(it_)
        }
    }
    /**
     * Expanded sections are kept on purpose, so the open or closed layout survives a full data
     * reset.
     */
    private val clearAll: (Unit) -> Unit = {
        cashedData = null
        cashedChangedUserAccountManagement.clear()
        cashedChangedUserLimits.clear()
        responseStatusMessage.clear()
        singleWagerMap.clear()
        userInputs.clear()
        responseStatusMessage.clear()
        limitsPassword.clear()
    }

    // Error message shown when a limit value falls outside its allowed range
    private val correctErrorMessageWithMinMax = { it: HashmapSysnames ->
        correctErrorMessage(it)
    }
}
