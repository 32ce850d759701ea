/*
 * Stateless Koin definition object for GeolocController; registered as a factory, it yields a
 * fresh controller on every injection, and the one object serves all lookups.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.account.controllers.GeolocController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeolocControllerDefinition : Function2<Scope, DefinitionParameters, GeolocController> {
    /**
     * Builds a GeolocController with no arguments; any definition parameters passed at resolution
     * are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GeolocController = GeolocController()
}
