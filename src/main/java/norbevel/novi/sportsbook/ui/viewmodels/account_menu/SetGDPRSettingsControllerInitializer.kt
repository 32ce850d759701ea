/*
 * Builds a new SetGDPRSettingsController on every call, and its () -> T shape fits an initializer
 * such as lazy.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.SetGDPRSettingsController

internal object SetGDPRSettingsControllerInitializer : () -> SetGDPRSettingsController {
    override fun invoke(): SetGDPRSettingsController = SetGDPRSettingsController()
}
