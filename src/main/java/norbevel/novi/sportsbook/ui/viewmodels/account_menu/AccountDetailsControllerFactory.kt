/*
 * Supplies a new AccountDetailsController on each call, so callers can use it as a plain
 * zero-argument function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.AccountDetailsController

/**
 * Each invoke builds a separate controller.
 */
internal object AccountDetailsControllerFactory : () -> AccountDetailsController {
    override fun invoke(): AccountDetailsController {
        return AccountDetailsController()
    }

}
