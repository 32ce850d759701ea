package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController

/**
 * Each call returns a new CloseUserAccountController; nothing is cached here.
 */
internal object CloseUserAccountControllerFactory : () -> CloseUserAccountController {
    override fun invoke(): CloseUserAccountController {
        return CloseUserAccountController()
    }

}
