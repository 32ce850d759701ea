/*
 * Holds when no authenticated user is present and the main game is not in demo.
 */
package norbevel.novi.sportsbook.activities

import novi.norbevel.library.account.models.GenericUserModel

class LoginStateNotLoggedInAndNotDemo(val activity: CasinoGameActivity) :
    (GenericUserModel?) -> Boolean by {
        (it == null || it.isAuthenticated != true) && !activity.viewModel.isMainGameInDemo
    }
