/*
 * Koin definition that creates an UpdateUserBetsController with its no-argument constructor; the
 * scope and definition parameters are not read, so it depends on no other registration.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserBetsControllerDefinition :
    Function2<Scope, DefinitionParameters, UpdateUserBetsController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateUserBetsController {
        return UpdateUserBetsController()
    }
}
