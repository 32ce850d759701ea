/*
 * Builds the email input model from the reset-token field response, stores it on the passed view
 * factory model, and returns both in a pair so further mapping steps can chain.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import novi.norbevel.library.account.models.ResetPasswordTokenModel

internal object EmailModelizer :
    (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> {
    override fun invoke(data: Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>): Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> {
        val response = data.first
        val viewFactoryModel = data.second
        val emailModel = response.fields?.email

        // Absent field data gives an empty hint and caption, while regexValidation stays nullable.
        val hintText = emailModel?.hintText ?: ""
        val caption = emailModel?.caption ?: ""
        // The caption resource id is fixed and not taken from the response.
        val captionId = R.string.email_title_additionals_reset_pass
        val regexValidation = emailModel?.regexValidation

        viewFactoryModel.emailInputModel = EmailInputModel(
            hintText, caption, captionId, regexValidation
        )

        return Pair(response, viewFactoryModel)
    }
}
