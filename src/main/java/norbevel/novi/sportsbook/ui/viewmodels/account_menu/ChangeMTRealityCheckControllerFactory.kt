package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.ChangeMTRealityCheckController

/**
 * Each call builds a new ChangeMTRealityCheckController; no instance is reused across calls.
 */
internal object ChangeMTRealityCheckControllerFactory : () -> ChangeMTRealityCheckController by {
    ChangeMTRealityCheckController()
}
