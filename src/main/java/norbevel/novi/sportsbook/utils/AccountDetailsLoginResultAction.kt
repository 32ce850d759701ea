/*
 * Receives the login screen's result for AccountDetailsAction and opens the AccountDetails page of
 * the account area from the activity that started login. It compares the result only with SUCCESS
 * and keeps no other state.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

/**
 * After login, opens account details only on SUCCESS.
 */
class AccountDetailsLoginResultAction(
    private val activity: FragmentActivity
) : ((LoginActionCallBack?) -> Unit) {
    override fun invoke(it: LoginActionCallBack?) {
        // Null or any other result leaves the user where they are; unlike LoginResultAction the activity is
        // not finished.
        if (it == LoginActionCallBack.SUCCESS) {
            ActivityRouter.gotoAccount(
                activity,
                UserMenuViewModel.MenuFragmentTypes.AccountDetails
            )
        }
    }
}
