package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.BettingTimeOutController

/**
 * Each call builds a new BettingTimeOutController; callers never share one.
 */
internal object BettingTimeOutControllerFactory : () -> BettingTimeOutController {
    override fun invoke(): BettingTimeOutController {
        return BettingTimeOutController()
    }

}
