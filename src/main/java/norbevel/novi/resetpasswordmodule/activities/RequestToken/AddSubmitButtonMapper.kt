/*
 * Sets a submit button on the view factory model taken from the incoming pair, enabled only when
 * the email and the phone input both report VALID; the model is changed in place and that same
 * instance is returned.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState

import novi.norbevel.library.account.models.ResetPasswordTokenModel

internal object AddSubmitButtonMapper : (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> ResetRequestTokenViewFactoryModel {
    override fun invoke(data: Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>): ResetRequestTokenViewFactoryModel {
        return data.second.also { model ->
            val emailValid = model.emailInputModel?.validationState?.value == TextFieldValidationState.VALID
            val phoneValid = model.phoneInputModel?.validationState?.value == TextFieldValidationState.VALID
            val submitButtonModel = ResetButtonModel(R.string.send_reset_link_reset_pass, true).apply {
                // A missing input model or state compares unequal to VALID, so either one keeps
                // the button disabled.
                this.isEnable.value = emailValid && phoneValid
            }
            model.buttonModel = submitButtonModel
        }
    }
}
