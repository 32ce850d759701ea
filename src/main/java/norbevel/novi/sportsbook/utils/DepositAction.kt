/*
 * Opens the deposit screen only when the generator's user view model reports an authenticated
 * user.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

internal class DepositAction(private val generator: WebActionsGenerator) :
    ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // Otherwise the call does nothing at all, with no login prompt.
        if (generator.userViewModel.isAuthenticateUser()) {
            ActivityRouter.gotoDeposit(activity);
        }
    }
}
