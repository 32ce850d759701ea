/*
 * Koin definition that constructs a new BetRadioPlayingNowController on each call. The scope and
 * parameters are taken only to fit the Function2 signature and are never read.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BetRadioPlayingNowControllerDefinition :
    Function2<Scope, DefinitionParameters, BetRadioPlayingNowController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BetRadioPlayingNowController = BetRadioPlayingNowController()
}
