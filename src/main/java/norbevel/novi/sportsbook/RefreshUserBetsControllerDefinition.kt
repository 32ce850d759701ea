/*
 * Koin definition that creates a RefreshUserBetsController with its no-argument constructor; the
 * scope and definition parameters are not read, so it depends on no other registration.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshUserBetsControllerDefinition :
    Function2<Scope, DefinitionParameters, RefreshUserBetsController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshUserBetsController {
        return RefreshUserBetsController()
    }
}
