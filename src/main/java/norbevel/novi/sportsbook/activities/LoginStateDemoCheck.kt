/*
 * Holds when no authenticated user is present and the activity's view model marks the main game as
 * demo.
 */
package norbevel.novi.sportsbook.activities

import novi.norbevel.library.account.models.GenericUserModel

class LoginStateDemoCheck(private val activity: CasinoGameActivity) :
    (GenericUserModel?) -> Boolean by {
        (it == null || it.isAuthenticated != true) &&
                activity.viewModel.isMainGameInDemo
    }
