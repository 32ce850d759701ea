/*
 * Stores a typed phone number, clears the submit button's error message, then posts a phone
 * validation trigger inside autoCheckDebounced.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

internal suspend fun ResetRequestTokenViewModel.handlePhoneInputChange(value: String) {
    resetRequestTokenViewFactoryModel.phoneInputModel?.updateValue(value)
    resetRequestTokenViewFactoryModel.buttonModel?.errorMessage?.value = null
    autoCheckDebounced {
        pipelines.phoneNumbeStreamValidation.postValue(Unit)
    }
}
