/*
 * Koin definition that constructs a LiveEventInPlayController with no arguments, leaving scope and
 * parameters unused.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveEventInPlayControllerDefinition : Function2<Scope, DefinitionParameters, LiveEventInPlayController> {
    /**
     * A new controller per invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveEventInPlayController =
        LiveEventInPlayController()
}
