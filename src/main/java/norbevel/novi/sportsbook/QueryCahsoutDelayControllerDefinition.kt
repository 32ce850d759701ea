/*
 * Koin definition that creates a QueryCahsoutDelayController with its no-argument constructor; the
 * scope and definition parameters are not read, so it depends on no other registration.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QueryCahsoutDelayControllerDefinition :
    Function2<Scope, DefinitionParameters, QueryCahsoutDelayController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QueryCahsoutDelayController {
        return QueryCahsoutDelayController()
    }
}
