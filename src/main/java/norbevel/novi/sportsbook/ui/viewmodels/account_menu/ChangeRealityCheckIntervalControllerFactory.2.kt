package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.ChangeRealityCheckIntervalController

/**
 * Every call constructs a new ChangeRealityCheckIntervalController, so no state carries over
 * between uses.
 */
internal object ChangeRealityCheckIntervalControllerFactory :
    () -> ChangeRealityCheckIntervalController {
    override fun invoke(): ChangeRealityCheckIntervalController {
        return ChangeRealityCheckIntervalController()
    }

}
