/*
 * Builds the phone input model from the reset-token field response by combining the mobile number
 * field's texts with the phone code field's options and regexes, stores it on the passed view
 * factory model, and returns the pair for the next step.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.ResetPasswordTokenModel

internal object PhoneModelizer :
    (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> {
    override fun invoke(data: Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>): Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> {
        val response = data.first
        val viewFactoryModel = data.second

        val mobileNumberFieldModel = response.fields?.mobileNumber
        val phoneCodeFieldModel = response.fields?.phoneCode

        // A country code is preselected only when exactly one option exists; with zero or two
        // options it stays null, so countryPrefix is null too.
        val selectedPhoneCodeModel: RegisterOptionModel? =
            phoneCodeFieldModel?.options?.takeIf { it.size == 1 }?.first()

        val hintText = mobileNumberFieldModel?.hintText ?: ""
        val caption = mobileNumberFieldModel?.caption ?: ""
        val captionId = R.string.phone_title_additionals_reset_pass
        // Regexes default to an empty list, while options may stay null.
        val phoneValidationRegexes = phoneCodeFieldModel?.regexValidation ?: listOf()
        val phoneOptions = phoneCodeFieldModel?.options
        val countryPrefix = selectedPhoneCodeModel?.caption

        viewFactoryModel.phoneInputModel = PhoneInputModel(
            hintText, caption, captionId, phoneValidationRegexes, phoneOptions,
            selectedPhoneCodeModel, countryPrefix
        )
        return Pair(response, viewFactoryModel)
    }
}
