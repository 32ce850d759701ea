/*
 * When invoked, asks ActivityRouter to open the account screen from HomeScreen on the KYC menu
 * fragment type.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

internal class HomeScreenKycJobWrapper(
    private val screen: HomeScreen
) : () -> Unit {
    override fun invoke() {
        ActivityRouter.gotoAccount(screen, UserMenuViewModel.MenuFragmentTypes.KYC)
    }
}
