/*
 * Supplies a new AccountDetailsController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.AccountDetailsController

internal object AcountDetailsContollerFactory : () -> AccountDetailsController by {
    AccountDetailsController()
}
