package norbevel.novi.sportsbook

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.controllers.EventController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for EventController. It builds the controller with no scope lookups and no
 * parameters.
 */
internal object EventControllerDefinition: Lambda<EventController>(2),
Function2<Scope, DefinitionParameters, EventController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventController =
        EventController()
}
