/*
 * Supplies a new ChangeCommunicationLanguageController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.ChangeCommunicationLanguageController

internal object ChangeLanguageContollerFactory : () -> ChangeCommunicationLanguageController by {
    ChangeCommunicationLanguageController()
}
