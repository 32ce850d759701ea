package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.Composable
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

/**
 * Renders the reset-password screen with sample data: a factory on new pipelines, a titled
 * password input, and a button model.
 */
@Composable
fun DefaultPreview() {
    val baseViewFactory = ResetPasswordViewFactory(ResetPasswordPipelines())
    val passwordInputModel = PasswordInputModel(
        "Password hint",
        "Your new password",
        titleResID = R.string.set_new_password_subtitle_reset_pass
    )
    val buttonId = ResetButtonModel(
        R.string.app_name,
        true
    ).apply {
        // The enabled state is set explicitly on the model's isEnable after construction; token
        // stays null.
        this.isEnable.value = true
    }
    baseViewFactory.InitComposable(ResetPasswordViewFactoryModel(passwordInputModel, buttonId))
}
