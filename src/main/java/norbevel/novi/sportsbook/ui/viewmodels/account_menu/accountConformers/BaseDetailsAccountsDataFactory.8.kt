package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsInnerModel
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.models.account_menu.UserNameModel
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit
import java.util.EnumMap

open class BaseDetailsAccountsDataFactory(private val otherSysname: String) {

    /**
     * Fixed trailing "other" entry of every limit spinner. Its value is the otherSysname given to
     * the constructor, and its sysname is a fixed string rather than an option value.
     */
    fun setSpinnerLimitOther() =
        DetailsAccountDataFactory.SpinnerLimit(
            captionResId = R.string.other_item,
            sysname = "2132084623",
            value = otherSysname
        )

    fun createSpinnerLimit(
        currentLimit: Options?,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        exactSysnameDaily: DetailsAccountDataFactory.HashmapSysnames?,
        hasLimit: Boolean = false
    ): DetailsAccountDataFactory.SpinnerLimit {
        // Only a call without an existing limit records the current option in the change cache,
        // under the period's key, as an unedited selection (userInputAmount = false). With
        // hasLimit true the cache is left untouched and only the spinner item is returned.
        if (!hasLimit) {
            (cashedChangedUserLimits as MutableMap<DetailsAccountDataFactory.HashmapSysnames?, DetailsAccountDataFactory.LimitValidationFields>)[exactSysnameDaily] =
                DetailsAccountDataFactory.LimitValidationFields(
                    userInputAmount = false,
                    userSelectedLimit = DetailsAccountDataFactory.SpinnerLimit(
                        caption = currentLimit?.caption,
                        sysname = currentLimit?.value?.toString(),
                        value = currentLimit?.value?.toString()
                    )
                )
        }
        // The returned item mirrors the cached selection: sysname and value both carry the
        // option's value as text, and all three fields are null when currentLimit is null.
        return DetailsAccountDataFactory.SpinnerLimit(
            caption = currentLimit?.caption,
            sysname = currentLimit?.value?.toString(),
            value = currentLimit?.value?.toString()
        )
    }

    /**
     * Builds the spinner list from the limit's options in their given order and always appends the
     * "other" entry last. A null limit or null options still yields a one-item list holding just
     * that entry.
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
        // Returns a read-only copy so callers cannot change the list after it is built.
        return spinnerLimit.toList()
    }


    /**
     * Matches the status text exactly, so any other spelling or casing falls back to transparent.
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

    private fun createInfoMessageViewModel(
        flow: DetailsAccountDataFactory.FlowTriggered,
        systemLimit: Options?,
        hasEnforcedLimits: Boolean
    ): InfoMessageViewModel {
        // The system-limit message applies only to the deposit-limit flow, and only when a system
        // limit exists. Every other case falls through to the enforced-limits texts.
        val showSystemLimit: Boolean =
            flow == DetailsAccountDataFactory.FlowTriggered.DepositLimits && systemLimit != null
        return InfoMessageViewModel(
            messageTitle =
            when {
                showSystemLimit -> {
                    R.string.system_limit_title to systemLimit?.caption
                }
                // Without a system limit or enforced limits there is no title at all. The body
                // still defaults to the enforced-limits text.
                hasEnforcedLimits -> R.string.enforced_limits_title to null
                else -> null
            },
            messageBody =
            if (showSystemLimit) {
                R.string.system_limit_info
            } else {
                R.string.enforced_limits_info
            }
        )
    }

    private fun createUserNameModel(accountDetailsModel: AccountDetailsModel?): UserNameModel {
        return UserNameModel(userName = accountDetailsModel?.username)
    }

    // Maps a limit type and its period to the sysname of that period's limit.
    fun fechExactSysnameOfLimits(pair: Pair<DetailsAccountDataFactory.HashmapSysnames?, DetailsAccountDataFactory.InnerFlowTriggered?>): DetailsAccountDataFactory.HashmapSysnames? {
        // Returns null when the limit type is null, when the period is null, or when the period is
        // not valid for that type. For example, (DepositLimits, Weekly) gives DepositLimitsWeekly,
        // while (DepositLimits, AccountClosure) gives null.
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
                // Account closure accepts only its own inner flow, which selects its duration
                // options. Daily, weekly and monthly periods give null here.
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
     * Maps a flow to its cache key. All three change-password steps share the ChangePassword key,
     * and flows not listed give null.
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
     * The view model is built lazily for each position. A null list or an out-of-range position
     * gives a model with a null request instead of throwing.
     */
    fun createLimitsViewModelIfNeedIt(
        data: List<LimitsRequests>?,
        flowTriggered: DetailsAccountDataFactory.FlowTriggered
    ): (Int) -> LimitsNotificationChangeViewModel {

        return { position ->
            LimitsNotificationChangeViewModel(
                limitsRequest = data?.getOrNull(position),
                flowTriggered = flowTriggered
            )
        }
    }

    /**
     * User input takes precedence over the stored value: the selection falls back to
     * selectedValuePlaytime, and the save button is disabled until input sets a state. Null
     * expansion means collapsed, and a missing input flag counts as no successful network call.
     */
    fun createCasinoPlayTimerReminder(
        isCasinoPlayTimeReminder: Boolean?,
        selectedValuePlaytime: String?,
        userInputPlayTimerReminder: DetailsAccountDataFactory.CasinoSettingsUserInput?,
        casinoSettingsListReminder: List<Options>
    ): CasinoSettingsInnerModel {
        return CasinoSettingsInnerModel(
            expand = isCasinoPlayTimeReminder ?: false,
            selectedValue = selectedValuePlaytime,
            iconResId = R.drawable.ic_account_casino_playtime,
            titleResId = R.string.account_casino_playtime_reminder,
            subTitleResId = R.string.account_casino_playtime_reminder_sub_title,
            flowTriggered = DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder,
            listOfCaption = casinoSettingsListReminder.map { options ->
                options.caption ?: ""
            },
            userSelection = userInputPlayTimerReminder?.userSelection ?: selectedValuePlaytime,
            networkCallSuccess = userInputPlayTimerReminder?.networkCallSuccess == true,
            saveButtonState = userInputPlayTimerReminder?.saveButtonState
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )
    }

    /**
     * Same precedence rules as the play-time reminder, applied to the reality-check settings.
     */
    private fun createCasinoRealityCheck(
        isExpandCasinoRealityCheck: Boolean?,
        selectedValueRealityCheck: String?,
        userInputRealityCheck: DetailsAccountDataFactory.CasinoSettingsUserInput?,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsInnerModel {
        return CasinoSettingsInnerModel(
            expand = isExpandCasinoRealityCheck ?: false,
            selectedValue = selectedValueRealityCheck,
            iconResId = R.drawable.ic_account_casino_reality_check,
            titleResId = R.string.account_casino_reality_check_reminder,
            subTitleResId = R.string.account_casino_reality_check_reminder_sub_title,
            flowTriggered = DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck,
            listOfCaption = casinoSettingsListTimer.map { options ->
                options.caption ?: ""
            },
            userSelection = userInputRealityCheck?.userSelection ?: selectedValueRealityCheck,
            networkCallSuccess = userInputRealityCheck?.networkCallSuccess == true,
            saveButtonState = userInputRealityCheck?.saveButtonState
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )
    }

    /**
     * Returns a step that appends the time-out model to the given list and hands the same list
     * back, so steps can be chained.
     */
    private fun addTimeOutAction(
        data: AccountManagementOptions,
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
            // The lambda returns the list it mutated, not a copy, so the next step works on the
            // same instance.
            it
        }
    }

    /**
     * Same append-and-return pattern as addTimeOutAction, applied to the self-exclusion model.
     */
    private fun addSelfExclusionAction(
        data: AccountManagementOptions,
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
}
