/*
 * Holds two singleton factories that each return a new ChangeMTRealityCheckController on every
 * call. The first delegates to a lambda, and the second overrides invoke directly.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.ChangeMTRealityCheckController

internal object ChangeMTRealityCheckControllerFactory : () -> ChangeMTRealityCheckController by {
    ChangeMTRealityCheckController()
}

internal object ChangeMtRealityCheckControllerFactory : () -> ChangeMTRealityCheckController {
    override fun invoke(): ChangeMTRealityCheckController {
        return ChangeMTRealityCheckController()
    }

}
