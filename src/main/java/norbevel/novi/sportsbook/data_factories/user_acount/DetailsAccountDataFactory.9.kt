package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit

// This file is one part of a larger class that handles account details. It holds the code that
// updates cached user inputs and limits per flow, works out save-button states, compares limits
// with their JSON counterparts, and builds spinner limits.
// Members declared in other parts and used here:
// the initialization of otherSysname
// private fun fetchProperDataFromJsonBasedOnSysname(sysname: HashmapSysnames): SingleLimit
// data class AccountManagementFields
// data class ChangePasswordUserInput
// enum class FlowTriggered
// enum class HashmapSysnames
// data class LimitValidationFields
// data class LimitsPassWordMap
// data class SpinnerLimit
class DetailsAccountDataFactory {

    private var userInputs = HashMap<HashmapSysnames, Any>()
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)
    private val cashedChangedUserLimits =
        EnumMap<HashmapSysnames, LimitValidationFields?>(HashmapSysnames::class.java)
    private val limitsPassword =
        EnumMap<HashmapSysnames, LimitsPassWordMap?>(HashmapSysnames::class.java)
    private val otherSysname: String

    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED,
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
        IsCasinoPlayTimeReminderExpand,
    }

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
        SingleWagger,
    }

    // Stores the entered password for the given sysname; for ChangePassword the flow selects the field.
    fun updatePasswords(flow: FlowTriggered?): (Pair<HashmapSysnames?, String>) -> HashmapSysnames? = { pair ->
        val (sysnames, password) = pair
        when (sysnames) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            -> {
                // Account management entries are updated only when already cached. A password
                // typed before the entry exists is discarded.
                cashedChangedUserAccountManagement[sysnames]?.let {
                    cashedChangedUserAccountManagement[sysnames] = it.copy(password = password)
                }
            }

            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            -> {
                // Limit password entries are created on first input, unlike the account management
                // entries above.
                limitsPassword[sysnames] = limitsPassword[sysnames]?.copy(password = password)
                    ?: LimitsPassWordMap(password = password)
            }

            HashmapSysnames.ChangePassword -> {
                when (flow) {
                    FlowTriggered.ChangePasswordCurrent -> {
                        // Each password field is merged into the existing ChangePasswordUserInput,
                        // so the three fields can arrive in any order without overwriting one
                        // another.
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(currentPassword = password)
                                ?: ChangePasswordUserInput(currentPassword = password)
                    }

                    FlowTriggered.ChangePasswordNewPassWord -> {
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(newPassword = password)
                                ?: ChangePasswordUserInput(newPassword = password)
                    }

                    FlowTriggered.ChangePasswordConfirmPassWord -> {
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(confirmPassword = password)
                                ?: ChangePasswordUserInput(confirmPassword = password)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        sysnames
    }

    /**
     * Derives the parent limit's save button from its three periods. It is enabled if any of
     * daily, weekly or monthly reports a change.
     */
    private fun setSaveButtonState(
        limit: HashmapSysnames,
        daily: HashmapSysnames,
        weekly: HashmapSysnames,
        monthly: HashmapSysnames,
    ) {
        var isSaveButtonEnabled = false

        if (cashedChangedUserLimits[daily]?.shouldHaveActivateSaveButton == true ||
            cashedChangedUserLimits[weekly]?.shouldHaveActivateSaveButton == true ||
            cashedChangedUserLimits[monthly]?.shouldHaveActivateSaveButton == true
        ) {
            isSaveButtonEnabled = true
        }

        // This only updates an existing password entry. If no entry exists for the limit, it stays
        // null and the computed state is dropped.
        limitsPassword[limit] = limitsPassword[limit]?.copy(
            saveButtonState = if (isSaveButtonEnabled) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED,
        )
    }

    /**
     * Recomputes whether the save button should be active for one period sysname. Run it after
     * each edit to that period's cached fields.
     */
    private fun compareClassicLimits(
        sysname: HashmapSysnames,
    ) {
        val fetchJson = fetchProperDataFromJsonBasedOnSysname(sysname)

        val hasChanged = compareMapWithJson(
            mapUserEditData = cashedChangedUserLimits[sysname],
            jsonData = fetchJson
        )

        // The copy only applies to an existing entry. A missing entry stays null rather than being
        // created.
        cashedChangedUserLimits[sysname] =
            cashedChangedUserLimits[sysname]?.copy(shouldHaveActivateSaveButton = hasChanged)

    }

    /**
     * Returns true when the user's edits differ from the limit the JSON data holds, which switches
     * the save button on. A null edit entry falls back to the JSON state, so a period that was
     * never touched reports no change.
     */
    private fun compareMapWithJson(
        mapUserEditData: LimitValidationFields?,
        jsonData: SingleLimit?,
    ): Boolean {
        val defaultIsActivated = jsonData?.currentLimit != null
        val isActivated = mapUserEditData?.isActivated ?: defaultIsActivated
        // When the user has not chosen, "other" counts as selected if the current limit is not one
        // of the offered options. With no JSON options it defaults to false.
        val isOtherSelected = mapUserEditData?.isOtherSelected ?: jsonData?.options?.let {
            !it.contains(jsonData.currentLimit)
        } ?: false
        if (defaultIsActivated != isActivated) {
            return true
        }
        // An explicit toggle that disagrees with whether JSON has a current limit counts as a
        // change. For example, switching a limit off while JSON holds 500 returns true.
        if (mapUserEditData?.isActivated != null && mapUserEditData.isActivated != (jsonData?.currentLimit != null)
        ) {
            return true
        }
        if (isActivated && !isOtherSelected) {
            if (mapUserEditData?.spinnerValue?.value != null) {
                if (jsonData == null) {
                    return true
                }
                if (jsonData.currentLimit == null) {
                    return true
                }
                // A non-numeric spinner value compares as 0, so against a JSON limit of 100 it
                // counts as changed, and against a JSON limit of 0 it does not.
                if (mapUserEditData.spinnerValue.value.toIntOrZero() != jsonData.currentLimit.value) {
                    return true
                }
            }
        }

        if (isActivated && isOtherSelected && mapUserEditData?.value != null) {
            // A typed "other" amount equal to the current JSON limit is no change. For example,
            // typing "250" against 250 returns false.
            if (jsonData != null && jsonData.currentLimit != null && mapUserEditData.value.toIntOrZero() == jsonData.currentLimit.value) {
                return false
            }
            // A typed amount that carries a response error never enables saving, even though it
            // differs from JSON.
            if (mapUserEditData?.responseError != null) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Maps a flow to its expandable section. All four ChangePassword flows share one section, and
     * unmapped flows give null.
     */
    private fun fetchRightSysnameForCollapse(
        flow: FlowTriggered,
    ): ExpandCollapseViewSysname? {
        return when (flow) {
            FlowTriggered.TimeOut -> ExpandCollapseViewSysname.IsTimeOutExpand
            FlowTriggered.SelfExclusion -> ExpandCollapseViewSysname.IsSelfExclusionExpand
            FlowTriggered.AccountClosure -> ExpandCollapseViewSysname.IsAccountClosureExpand
            FlowTriggered.DepositLimits -> ExpandCollapseViewSysname.IsDepositLimitExpand
            FlowTriggered.LossLimits -> ExpandCollapseViewSysname.IsLossLimitExpand
            FlowTriggered.TimeLimits -> ExpandCollapseViewSysname.IsTimelimitExpand
            FlowTriggered.StakeLimit -> ExpandCollapseViewSysname.IsStakeLimitsExpand
            FlowTriggered.ChangePassword,
            FlowTriggered.ChangePasswordCurrent,
            FlowTriggered.ChangePasswordNewPassWord,
            FlowTriggered.ChangePasswordConfirmPassWord,
            -> ExpandCollapseViewSysname.IsChangePasswordExpand

            FlowTriggered.CasinoPlayTimeReminder -> ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand
            FlowTriggered.CasinoRealityCheck -> ExpandCollapseViewSysname.IsCasinoRealityCheckExpand
            FlowTriggered.CommunicationSettings -> ExpandCollapseViewSysname.IsCommunicationSettingsExpand
            FlowTriggered.PrivacySettings -> ExpandCollapseViewSysname.IsPrivacySettingsExpand
            FlowTriggered.Withdrawal -> ExpandCollapseViewSysname.IsWithdrawalExpand
            FlowTriggered.SingleWager -> ExpandCollapseViewSysname.IsSingleWagerLimitExpand
            FlowTriggered.AvailableHours -> ExpandCollapseViewSysname.IsAvailableHoursExpand
            else -> null
        }
    }

    /**
     * Resolves a parent limit plus a period into the concrete per-period sysname, for example
     * DepositLimits with Weekly giving DepositLimitsWeekly. It returns null for a null period or
     * for any combination that is not listed.
     */
    private fun fechExactSysnameOfLimits(
        pair: Pair<HashmapSysnames?, InnerFlowTriggered?>,
    ): HashmapSysnames? {
        val (hashMapSysnames, flow) = pair
        var sysName: HashmapSysnames? = null

        flow ?: return null
        when (hashMapSysnames) {
            HashmapSysnames.DepositLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.DepositLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.DepositLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.DepositLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.LossLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.LossLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.LossLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.LossLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.StakeLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.StakeLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.StakeLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.StakeLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.TimeLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.TimeLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.TimeLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.TimeLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.AccountClosure -> {
                when (flow) {
                    // AccountClosure only resolves when paired with the AccountClosure inner flow.
                    InnerFlowTriggered.AccountClosure -> sysName =
                        HashmapSysnames.AccountClosureDurationOptions

                    else -> {}
                }
            }

            else -> {}
        }

        return sysName
    }

    /**
     * Builds the "other" spinner entry. Its value is otherSysname, which sets it apart from the
     * numeric option values.
     */
    private fun setSpinnerLimitOther(
    ): SpinnerLimit = SpinnerLimit(
        labelResId = R.string.other_item,
        mostSignificantValueForSpinner = "2132084623",
        value = otherSysname,
    )


    /**
     * A null option yields a spinner entry whose fields are all null rather than throwing. The
     * numeric value is used both as the spinner key and as the stored value.
     */
    private fun createSpinnerLimit(
        singleLimit: Options?,
    ): SpinnerLimit = SpinnerLimit(
        mostSignificantValue = singleLimit?.caption,
        mostSignificantValueForSpinner = singleLimit?.value?.toString(),
        value = singleLimit?.value?.toString(),
    )

}
