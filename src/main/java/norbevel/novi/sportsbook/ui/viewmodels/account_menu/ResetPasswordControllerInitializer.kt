/*
 * Builds a new ResetPasswordController on every call, and its () -> T shape fits an initializer
 * such as lazy.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.ResetPasswordController

internal object ResetPasswordControllerInitializer : () -> ResetPasswordController {
    override fun invoke(): ResetPasswordController = ResetPasswordController()
}
