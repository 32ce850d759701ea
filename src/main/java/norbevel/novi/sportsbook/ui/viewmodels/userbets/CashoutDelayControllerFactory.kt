/*
 * Supplies a new QueryCahsoutDelayController each time it is called; the factory object itself
 * holds no state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController

internal object CashoutDelayControllerFactory :
    () -> QueryCahsoutDelayController {
    override fun invoke(): QueryCahsoutDelayController {
        return QueryCahsoutDelayController()
    }
}
