package norbevel.novi.sportsbook.data_factories.user_acount

// Holds the nested state holders for the account, casino, password and communication settings screens,
// plus the button enums they use.
class DetailsAccountDataFactory {

/**
 * STATE_LOADING covers the in-flight save, so a second click cannot start another request while it
 * is shown.
 */
enum class ButtonState {
    STATE_LOADING, //when the view is disabled, and we show a progress indicator.
    STATE_DISABLED, //when the save/Activate button click is disabled.
    STATE_ENABLED //when the save/Activate button click is enabled.
}
/**
 * Only Save and Cancel exist, so any other button action needs a new constant here.
 */
enum class ButtonClicked {
    Save, // Indicates when the "Save" button is clicked.
    Cancel // Indicates when the "cancel" button is clicked.
}
/**
 * All fields default, so CommunicationSettingsUserInput() is a valid empty state with save
 * disabled; nullable flags let null mean "not yet known" apart from false.
 */
data class CommunicationSettingsUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val userLanguageSelection: String? = null, // The language selected by the user.
    val isEmailActivated: Boolean? = null, // Indicates whether email notifications are activated.
    val isSmsActivated: Boolean? = null, // Indicates whether SMS notifications are activated.
    val isPhoneCallActivated: Boolean? = null // Indicates whether phone call notifications are activated.
)
/**
 * Only one selection is held, so choosing a new casino option replaces the earlier one.
 */
data class CasinoSettingsUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val userSelection: String? = null // The selected option chosen by the user.
)
/**
 * validationMessage is a resource ID rather than text, so it must be resolved against resources
 * before display; null means no validation message.
 */
data class ChangePasswordUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val validationMessage: Int? = null, // Validation message to display, represented as a resource ID.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val newPassword: String? = null, // The new password entered by the user.
    val newRetypePassword: String? = null, // The retyped new password for confirmation.
    val oldPassword: String? = null // The old password entered by the user.
)
/**
 * Unlike the other holders, the save-button state here is nullable with no default, so null means
 * the state has not been set yet, distinct from STATE_DISABLED.
 */
data class AccountManagementFields(
    val isValidated: Boolean? = null, // Indicates whether the form fields are validated.
    val passwordValue: String? = null, // The value of the password field.
    val spinnerSelectedValue: SpinnerLimit? = null, // The currently selected value from a spinner.
    val responseError: String? = null, // Error message to display if there is an issue with the response.
    val dateSelectedValue: String? = null, // The date selected by the user.
    val shouldHaveActivateSaveButton: ButtonState? = null // The current state of the "Save" button.
)
}
