/*
 * Zero-argument function that builds a new RequestLimitsCancelController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsCancelController

internal object RequestLimitsCancelControllerFactory : () -> RequestLimitsCancelController {
  override fun invoke() = RequestLimitsCancelController()
}
