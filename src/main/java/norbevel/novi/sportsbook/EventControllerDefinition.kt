/*
 * Koin definition that constructs an EventController with no arguments, ignoring both the scope
 * and the definition parameters.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.EventController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventControllerDefinition: Function2<Scope, DefinitionParameters, EventController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventController =
        EventController()
}
