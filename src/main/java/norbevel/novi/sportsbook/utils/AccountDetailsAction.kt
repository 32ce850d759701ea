package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

/**
 * Checks the login state through the generator's userViewModel each time it runs, then opens the
 * AccountDetails page of the account area directly or the login screen first. Each login gets a
 * new AccountDetailsLoginResultAction bound to the activity that started it.
 */
class AccountDetailsAction(
    private val generator: WebActionsGenerator
) : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // Authenticated users go straight to account details; others log in first and reach
        // account details only after a successful login.
        if (generator.userViewModel.isAuthenticateUser()) {
            ActivityRouter.gotoAccount(
                activity,
                UserMenuViewModel.MenuFragmentTypes.AccountDetails
            )
        } else ActivityRouter.gotoLoginScreen(activity) {
            AccountDetailsLoginResultAction(activity).invoke(it)
        }
    }
}
