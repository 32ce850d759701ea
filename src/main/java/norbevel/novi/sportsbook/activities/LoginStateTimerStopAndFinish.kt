/*
 * Ignores the user argument, stops the gameplay timer, then finishes the activity and removes its
 * task.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.shared_module.utils.TimerManager
import novi.norbevel.library.account.models.GenericUserModel

class LoginStateTimerStopAndFinish(private val activity: CasinoGameActivity) :
    (GenericUserModel?) -> Unit by {
        TimerManager.stopGameplayTimer()
        activity.finishAndRemoveTask()
    }
