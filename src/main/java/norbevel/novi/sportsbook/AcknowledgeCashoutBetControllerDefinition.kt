/*
 * Koin definition that builds an AcknowledgeCashoutBetController with its no-argument constructor;
 * it reads nothing from the scope or the definition parameters, so each invoke returns a new
 * instance.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcknowledgeCashoutBetControllerDefinition :
    Function2<Scope, DefinitionParameters, AcknowledgeCashoutBetController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcknowledgeCashoutBetController {
        return AcknowledgeCashoutBetController()
    }
}
