/*
 * Sets the isUserStateBeenHandled flag in NoviAccountStorage, then routes HomeScreen to the
 * registration screen through ActivityRouter.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.managers.ActivityRouter
import novi.norbevel.library.account.NoviAccountStorage

internal class HomeScreenRegistrationRedirect(
    private val screen : HomeScreen
) : () -> Unit {
    override fun invoke() {
        NoviAccountStorage.shared.isUserStateBeenHandled = true
        ActivityRouter.gotToRegistrationScreen(screen)
    }
}
