/*
 * Creates a new MatchZeroOddsController on each invoke via its no-argument constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.MatchZeroOddsController

internal object MatchZeroOddsControllerFactory : () -> MatchZeroOddsController {
    override fun invoke() = MatchZeroOddsController()
}
