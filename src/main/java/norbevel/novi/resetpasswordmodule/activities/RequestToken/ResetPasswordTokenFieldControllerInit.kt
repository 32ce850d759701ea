/*
 * Creates a fresh ResetPasswordTokenFieldController on every invocation, exposing construction as
 * a no-argument function value.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import novi.norbevel.library.account.controllers.userAccount.ResetPasswordTokenFieldController

internal object ResetPasswordTokenFieldControllerInit : () -> ResetPasswordTokenFieldController {
    override fun invoke(): ResetPasswordTokenFieldController {
        return ResetPasswordTokenFieldController()
    }


}
