package norbevel.novi.sportsbook.data_factories.user_acount

import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel

class DetailsAccountDataFactory {

    /**
     * Last loaded account details; every pending input is compared against these values.
     */
    private var cashedData: AccountDetailsModel? = null

    // unsaved user inputs of each settings form, keyed by form
    private var userInputs = HashMap<HashmapSysnames, Any>()
    /**
     * Limits forms keep their state here, not in userInputs; setLoading falls through to this map
     * for any form key without its own branch.
     */
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap?>(
        HashmapSysnames::class.java
    )

    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED
    }

    /**
     * requires: the changePasswordUserInput object to be provided to the screen
     * effects: returns true if changePasswordUserInput object is not null and old, new and retype passwords are not
     * empty and has some values in them
     */

    private fun shouldChangeSaveButtonState(changePasswordUserInput: ChangePasswordUserInput?)
    : Boolean {
        return if (changePasswordUserInput != null){
            // All three password fields must be non-null and non-empty; a blank retype alone keeps
            // the save button off.
            changePasswordUserInput.newPassword?.isNotEmpty() == true && changePasswordUserInput.newRetypePassword?.isNotEmpty() == true
                    && changePasswordUserInput.oldPassword?.isNotEmpty() == true
        } else {
            false
        }
    }

    private fun shouldChangeSaveButtonStateCommunicationSettings(): Boolean {

        // A missing entry or one of another type both yield null here, which means no pending
        // change.
        val communicationSettingsUserInput = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        val isEmailActive = cashedData?.contactSettingsWrapperModel?.existingModel?.email
        val isSmsActive = cashedData?.contactSettingsWrapperModel?.existingModel?.sms
        val isPhoneCallActive = cashedData?.contactSettingsWrapperModel?.existingModel?.phone
        val currentSelectedLanguage = cashedData?.language

        return if (communicationSettingsUserInput != null){
            // Each user toggle counts as a change only when it was touched (non-null) and differs
            // from the cached value; an untouched toggle never enables saving.
            return if(communicationSettingsUserInput.isPhoneCallActivated != null && communicationSettingsUserInput.isPhoneCallActivated != isPhoneCallActive){
                return true
            } else if(communicationSettingsUserInput.isEmailActivated != null && communicationSettingsUserInput.isEmailActivated != isEmailActive){
                return true
            } else if(communicationSettingsUserInput.isSmsActivated != null && communicationSettingsUserInput.isSmsActivated != isSmsActive){
                return true
            } else return communicationSettingsUserInput.userLanguageSelection != null && communicationSettingsUserInput.userLanguageSelection != currentSelectedLanguage
        } else false
    }

    private fun shouldChangeSaveButtonStatePrivacySettings(): Boolean {

        val privacySettingsUserInput = userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput
        val isMarketProfilingActive = cashedData?.gdprSettingsWrapperModel?.model?.profileCreation
        val isCookiesActive = cashedData?.gdprSettingsWrapperModel?.model?.socialCookies

        return if (privacySettingsUserInput != null){
            // Profiling is checked before cookies; either differing from the cached GDPR model is
            // enough.
            return if(privacySettingsUserInput.isMarketProfilingActivated != null && privacySettingsUserInput.isMarketProfilingActivated != isMarketProfilingActive){
                return true
            } else privacySettingsUserInput.isCookiesActivated != null && privacySettingsUserInput.isCookiesActivated != isCookiesActive
        } else false
    }

    private fun shouldChangeSaveButtonStateWithdrawalSettings(): Boolean {

        val withdrawalUserInput = userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput

        return if (withdrawalUserInput != null) {
            // Saving is possible only once disable was clicked and no time remains; a null
            // hasTimeRemaining counts as no time left.
            withdrawalUserInput.hasTimeRemaining != true && withdrawalUserInput.isDisableClicked == true
        } else false
    }

    // puts the save button of the form behind the given flow into its loading state
    private fun setLoading(flow: FlowTriggered) {
        // Flows that map to no form key are ignored.
        val sysName = fetchRightSysnameForPassword(flow) ?: return

        when (sysName) {
            HashmapSysnames.ChangePassword -> {
                val userInputWrapper = userInputs[HashmapSysnames.ChangePassword]
                val changePasswordUserInput = userInputWrapper as? ChangePasswordUserInput
                // The input is replaced with a copy rather than mutated, so the map entry must be
                // written back; a missing or wrongly typed entry leaves the map unchanged.
                changePasswordUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.ChangePassword] = it
                }
            }
            HashmapSysnames.CasinoPlayTimeReminder -> {
                val userInputWrapper = userInputs[HashmapSysnames.CasinoPlayTimeReminder]
                val casinoSettingsUserInput = userInputWrapper as? CasinoSettingsUserInput
                casinoSettingsUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = it
                }
            }
            HashmapSysnames.CasinoRealityCheck -> {
                val userInputWrapper = userInputs[HashmapSysnames.CasinoRealityCheck]
                val casinoSettingsUserInput = userInputWrapper as? CasinoSettingsUserInput
                casinoSettingsUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = it
                }
            }
            HashmapSysnames.CommunicationSettings -> {
                val userInputWrapper = userInputs[HashmapSysnames.CommunicationSettings]
                val communicationSettingsUserInput = userInputWrapper as? CommunicationSettingsUserInput
                communicationSettingsUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CommunicationSettings] = it
                }
            }
            HashmapSysnames.PrivacySettings -> {
                val userInputWrapper = userInputs[HashmapSysnames.PrivacySettings]
                val privacySettingsUserInput = userInputWrapper as? PrivacySettingsUserInput
                privacySettingsUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.PrivacySettings] = it
                }
            }
            HashmapSysnames.Withdrawal -> {
                val userInputWrapper = userInputs[HashmapSysnames.Withdrawal]
                val withdrawalUserInput = userInputWrapper as? WithdrawalUserInput
                withdrawalUserInput?.copy(stateButtonModel = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.Withdrawal] = it
                }
            }
            else -> {
                // When no entry exists for the key, assistant is null and the key is stored with a
                // null value rather than left absent.
                val assistant = limitsPassword[sysName]
                limitsPassword[sysName] = assistant?.copy(stateButtonModel = ButtonState.STATE_LOADING)
            }
        }
    }
}
