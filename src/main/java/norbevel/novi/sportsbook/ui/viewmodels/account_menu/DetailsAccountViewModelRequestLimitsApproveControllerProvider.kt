/*
 * Creates a new RequestLimitsApproveController on each invocation. The provider is an object, so
 * it is a single shared instance, but the controllers it makes are not shared.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsApproveController

internal object DetailsAccountViewModelRequestLimitsApproveControllerProvider:
    Function0<RequestLimitsApproveController> {
    override fun invoke(): RequestLimitsApproveController {
        return RequestLimitsApproveController()
    }
}
