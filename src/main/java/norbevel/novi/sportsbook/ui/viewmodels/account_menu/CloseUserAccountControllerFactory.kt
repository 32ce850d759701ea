/*
 * Supplies a new CloseUserAccountController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController

internal object CloseUserAccountControllerFactory : () -> CloseUserAccountController by {
    CloseUserAccountController()
}
