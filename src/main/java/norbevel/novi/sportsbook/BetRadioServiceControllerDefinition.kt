package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that constructs a new BetRadioServiceController on each call. The scope and
 * parameters are taken only to fit the Function2 signature and are never read.
 */
object BetRadioServiceControllerDefinition :
    Function2<Scope, DefinitionParameters, BetRadioServiceController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BetRadioServiceController = BetRadioServiceController()
}
