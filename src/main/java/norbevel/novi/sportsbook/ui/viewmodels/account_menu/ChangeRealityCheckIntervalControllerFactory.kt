/*
 * Supplies a new ChangeRealityCheckIntervalController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.ChangeRealityCheckIntervalController

internal object ChangeRealityCheckIntervalControllerFactory : () -> ChangeRealityCheckIntervalController by {
    ChangeRealityCheckIntervalController()
}
