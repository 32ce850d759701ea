/*
 * Supplies a new SetContactSettingsController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.SetContactSettingsController

internal object ChangeContactSettingsControllerFactory : () -> SetContactSettingsController by {
    SetContactSettingsController()
}
