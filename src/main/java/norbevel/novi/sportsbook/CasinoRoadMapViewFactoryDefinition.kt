/*
 * Builds a CasinoRoadMapViewFactory around the CasinoRoadMapPipeLines resolved from the scope, the
 * same type CasinoRoadMapViewModelDefinition receives, so both can share one instance when it is
 * registered once.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoRoadMapViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoRoadMapViewFactoryDefinition: (
    Scope, DefinitionParameters
) -> CasinoRoadMapViewFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoRoadMapViewFactory {
        return CasinoRoadMapViewFactory(scope.get<CasinoRoadMapPipeLines>())
    }
}
