/*
 * Koin definition that creates a UserOpenBetsController through its no-argument constructor,
 * reading neither the scope nor the definition parameters.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserOpenBetsControllerDefinition :
    Function2<Scope, DefinitionParameters, UserOpenBetsController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserOpenBetsController {
        return UserOpenBetsController()
    }
}
