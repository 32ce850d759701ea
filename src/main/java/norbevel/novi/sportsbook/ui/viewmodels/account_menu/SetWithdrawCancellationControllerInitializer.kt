/*
 * Returns a new SetWithdrawCancellationController on every invocation, and as a () -> T object it
 * fits an initializer such as lazy.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.SetWithdrawCancellationController

internal object SetWithdrawCancellationControllerInitializer : () -> SetWithdrawCancellationController {
    override fun invoke(): SetWithdrawCancellationController = SetWithdrawCancellationController()
}
