/*
 * Zero-argument function that builds a new RequestLimitsApproveController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsApproveController

internal object RequestLimitsApproveControllerFactory : () -> RequestLimitsApproveController {
  override fun invoke() = RequestLimitsApproveController()
}
