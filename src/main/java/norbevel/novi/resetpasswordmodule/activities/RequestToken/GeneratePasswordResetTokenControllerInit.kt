/*
 * Supplies a new GeneratePasswordResetTokenController on each call, so callers obtain the
 * controller through a function value.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import novi.norbevel.library.account.controllers.userAccount.GeneratePasswordResetTokenController

/**
 * Initialize GeneratePasswordResetTokenController
 */
internal object GeneratePasswordResetTokenControllerInit :
    () -> GeneratePasswordResetTokenController {
    override fun invoke(): GeneratePasswordResetTokenController {
        // No instance is cached.
        return GeneratePasswordResetTokenController()
    }
}
