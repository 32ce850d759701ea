package norbevel.novi.sportsbook.data_factories.user_acount

import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel

// This file shows part of the class DetailsAccountDataFactory. This part holds the save-button
// state update and the lookups of the selected casino setting captions and values.
// Members used here and declared in other parts of the class:
//   private fun getCasinoSettingsListReminder(): List<Options>
//   private fun getCasinoSettingsListTimer(): List<Options>
//   private fun findSelectedPlaytimeValue(integer: Int?): String?
//   private fun findSelectedRealityCheckValue(integer: Int?): String?
//   private fun shouldChangeSaveButtonState(changePasswordUserInput: ChangePasswordUserInput?): Boolean
//   private fun shouldChangeSaveButtonStateCommunicationSettings(): Boolean
//   private fun shouldChangeSaveButtonStatePrivacySettings(): Boolean
//   private fun shouldChangeSaveButtonStateWithdrawalSettings(): Boolean
//   fun fetchRightSysnameForPassword(flow: FlowTriggered): HashmapSysnames
//   private fun setSaveButtonState(limit: HashmapSysnames, daily: HashmapSysnames, weekly: HashmapSysnames, monthly: HashmapSysnames)
//   private fun compareClassicLimits(sysname: HashmapSysnames)
class DetailsAccountDataFactory {

    /**
     * this model contains data for the user details request
     */
    private var cashedData: AccountDetailsModel? = null

    /**
     * cash what should be set in the spinner for othe value
     */
    private var spinnerOtherRow: String? = null

    /**
     * cash what should be set in the spinner for the information value
     */
    private var spinnerinfRow: String? = null

    /**
     * Keyed by sysname; each value is the input type for that setting, read back with safe casts
     * so a wrong type reads as absent.
     */
    private var userInputs: HashMap<HashmapSysnames, Any> = hashMapOf()

    /**
     * works together with a hashmap to save data filed in by the user, all the fields here have
     * a password field
     */
    private val cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields?> = EnumMap(
        HashmapSysnames::class.java)


    /**
     * Loading is listed as a state, but the callback here only ever sets enabled or disabled.
     */
    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED}

    /**
     * Returns a callback that recomputes the save button state for the group the given sysname
     * belongs to and stores it in the matching cache; sysnames outside these groups are ignored.
     */
    fun updateSaveButtonState(): ((sysnames: HashmapSysnames) -> Unit) = { sysnames ->
        when (sysnames) {
            HashmapSysnames.DepositLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly -> {
                // The changed limit is compared first, so the group state set next reflects this
                // change.
                compareClassicLimits(sysnames)
                // Any of the four deposit sysnames refreshes the state of the whole deposit group,
                // since one save button covers all of them.
                setSaveButtonState(
                    HashmapSysnames.DepositLimits,
                    HashmapSysnames.DepositLimitsDaily,
                    HashmapSysnames.DepositLimitsWeekly,
                    HashmapSysnames.DepositLimitsMonthly)
            }

            // Same order as deposits: compare the changed loss limit, then refresh all four loss
            // sysnames.
            HashmapSysnames.LossLimits,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.LossLimits,
                    HashmapSysnames.LossLimitsDaily,
                    HashmapSysnames.LossLimitsWeekly,
                    HashmapSysnames.LossLimitsMonthly)
            }

            // Same order as deposits: compare the changed stake limit, then refresh all four stake
            // sysnames.
            HashmapSysnames.StakeLimits,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.StakeLimits,
                    HashmapSysnames.StakeLimitsDaily,
                    HashmapSysnames.StakeLimitsWeekly,
                    HashmapSysnames.StakeLimitsMonthly)
            }

            // Same order as deposits: compare the changed time limit, then refresh all four time
            // sysnames.
            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.TimeLimits,
                    HashmapSysnames.TimeLimitsDaily,
                    HashmapSysnames.TimeLimitsWeekly,
                    HashmapSysnames.TimeLimitsMonthly)
            }

            HashmapSysnames.TimeOut,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.SelfExclusion -> {
                // True when a password has been typed, despite the name; the button is enabled
                // only then, since every field in this map needs a password.
                val passwordNeededEmpty = !cashedChangedUserAccountManagement[sysnames]?.passwordValue.isNullOrEmpty()
                // If no entry exists yet for this sysname, the safe call yields null and null is
                // stored under the key, so the state is not created here.
                cashedChangedUserAccountManagement.put(sysnames, cashedChangedUserAccountManagement[sysnames]
                    ?.copy(buttonState = if (passwordNeededEmpty) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED))
            }

            HashmapSysnames.ChangePassword -> {
                // The state is written back only when a ChangePasswordUserInput is already stored;
                // otherwise the map is left untouched.
                val shouldEnableSaveButton = shouldChangeSaveButtonState(userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.ChangePassword] = it
                }
            }

            // Enabled only when a selection exists and differs from the caption matching the saved
            // realityCheckInterval; a null selection keeps the button disabled.
            HashmapSysnames.CasinoPlayTimeReminder -> {
                val compareTo: String? =
                    findSelectedPlaytimeValue(cashedData?.realityCheckInterval)
                val shouldEnableSaveButton = (userInputs[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput)?.userSelection?.let { it != compareTo } ?: false
                (userInputs[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput)?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = it
                }
            }

            // Same rule as the reminder, but compared against the caption for
            // mtRealityCheckInterval rather than realityCheckInterval.
            HashmapSysnames.CasinoRealityCheck -> {
                val compareTo: String? =
                    findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval)
                val shouldEnableSaveButton = (userInputs[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput)?.userSelection?.let { it != compareTo } ?: false
                (userInputs[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput)?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = it
                }
            }

            // The stored input is replaced by a copy with the new state only if one is already
            // present; with no input nothing is written.
            HashmapSysnames.CommunicationSettings -> {
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStateCommunicationSettings()
                val compareToData: CommunicationSettingsUserInput? =
                    (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)
                compareToData?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.CommunicationSettings] = it
                    }
            }

            // As with communication settings, nothing is stored when no privacy input exists yet.
            HashmapSysnames.PrivacySettings -> {
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStatePrivacySettings()
                val compareToData: PrivacySettingsUserInput? =
                    (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)
                compareToData?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.PrivacySettings] = it
                    }
            }


            // As with communication settings, nothing is stored when no withdrawal input exists
            // yet.
            HashmapSysnames.Withdrawal -> {
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStateWithdrawalSettings()
                val compareToData: WithdrawalUserInput? =
                    (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)
                compareToData?.copy(buttonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.Withdrawal] = it
                    }
            }
            else -> Unit
        }
    }

    /**
     * update what is displayed in the spinner when other is selected and the infSelected,
     * this depends on the language so it needed to be set
     */
    fun updateSpinnerOtherValueToCorrectLanguage(value: String, inf: String) {
        // Both texts are kept as given and replace earlier values on each call.
        this.spinnerOtherRow = value
        this.spinnerinfRow = inf
    }

    /**
     * select in the  list the data which the user selected, this data is save in userinputs normally
     */
    fun getCasinoSelected(flowTriggered: FlowTriggered): String? = (userInputs[fetchRightSysnameForPassword(flowTriggered)] as? CasinoSettingsUserInput)?.userSelection.let { data ->
        getCasinoSettingsListReminder()
            .find { it.caption == data }
            ?.value?.toString()
    }

    /**
     * select in the  list the data which the user selected, this data is save in userinputs normally
     */
    fun getRealityCheckSelected(flowTriggered: FlowTriggered): String? = (userInputs[fetchRightSysnameForPassword(flowTriggered)] as? CasinoSettingsUserInput)?.userSelection.let { data ->
        getCasinoSettingsListTimer()
            .find { it.caption == data }
            ?.value?.toString()
    }
}
