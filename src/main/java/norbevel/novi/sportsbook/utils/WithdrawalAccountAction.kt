/*
 * Opens the account screen on its Withdrawal menu fragment; unlike DepositAction, it makes no
 * authentication check before routing.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

internal object WithdrawalAccountAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoAccount(activity, UserMenuViewModel.MenuFragmentTypes.Withdrawal);
    }
}
