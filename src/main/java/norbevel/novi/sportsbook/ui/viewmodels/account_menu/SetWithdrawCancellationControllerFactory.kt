/*
 * Zero-argument function that builds a new SetWithdrawCancellationController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.SetWithdrawCancellationController

internal object SetWithdrawCancellationControllerFactory :
  () -> SetWithdrawCancellationController {
  override fun invoke() = SetWithdrawCancellationController()
}
