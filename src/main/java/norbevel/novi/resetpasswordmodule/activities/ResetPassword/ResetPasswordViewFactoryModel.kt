/*
 * Holds the optional input model, button model and token handed to the factory; all default to
 * null and stay mutable.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

data class ResetPasswordViewFactoryModel(
    var passwordInputModel: PasswordInputModel? = null,
    var buttonModel: ResetButtonModel? = null,
    var token: String? = null
) : ViewFactoryModel
