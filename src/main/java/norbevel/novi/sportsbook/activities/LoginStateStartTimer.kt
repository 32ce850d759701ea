/*
 * Ignores the user argument, starts the shared gameplay timer, then has the activity observe
 * gameplay time.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.shared_module.utils.TimerManager
import novi.norbevel.library.account.models.GenericUserModel

class LoginStateStartTimer(private val activity: CasinoGameActivity) :
    (GenericUserModel?) -> Unit by {
        TimerManager.startGameplayTimer()
        activity.observeGameplayTime()
    }
