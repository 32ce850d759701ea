/*
 * Builds a fresh RequestLimitsCancelController every time it is invoked. Being an object, the
 * provider itself is one shared instance.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsCancelController

internal object DetailsAccountViewModelRequestLimitsCancelControllerProvider:
    Function0<RequestLimitsCancelController> {
    override fun invoke(): RequestLimitsCancelController {
        return RequestLimitsCancelController()
    }
}
