/*
 * Stores a typed email value, clears the submit button's error message, then posts an email
 * validation trigger inside autoCheckDebounced.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

internal suspend fun ResetRequestTokenViewModel.handleEmailInputChange(value: String) {
    resetRequestTokenViewFactoryModel.emailInputModel?.updateValue(value)
    resetRequestTokenViewFactoryModel.buttonModel?.errorMessage?.value = null
    autoCheckDebounced {
        pipelines.emailStreamValidation.postValue(Unit)
    }
}
