/*
 * When the countdown expires, this resets the session controller's request and fetches the session
 * without notifying update observers. It then restarts the view model's countdown.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.SessionController
import novi.norbevel.library.utils.CountDownTimer

private class CountDownResetCallback(private val viewModel: UserViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel
            .sessionController
            .initRequest(null)
        viewModel
            .sessionController
            .fetchWithOutUpdateObserver()

        // Both the timer holder and the value from get() may be null, and in either case the
        // restart is skipped.
        viewModel
            .countDownTimer
            ?.get()
            ?.start()
    }
}
