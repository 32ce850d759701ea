/*
 * Koin definition that creates a SubmitCashoutController through its no-argument constructor,
 * reading neither the scope nor the definition parameters.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitCashoutControllerDefinition :
    Function2<Scope, DefinitionParameters, SubmitCashoutController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitCashoutController {
        return SubmitCashoutController()
    }
}
