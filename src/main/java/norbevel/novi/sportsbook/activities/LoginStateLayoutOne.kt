/*
 * Ignores the user argument, stops the shared gameplay timer, then switches the activity to the
 * layout-one game.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.shared_module.utils.TimerManager
import novi.norbevel.library.account.models.GenericUserModel

class LoginStateLayoutOne(private val activity: CasinoGameActivity) :
    (GenericUserModel?) -> Unit by {
        TimerManager.stopGameplayTimer()
        activity.layoutOneGameSelected()
    }
