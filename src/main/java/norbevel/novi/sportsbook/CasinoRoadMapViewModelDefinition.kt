/*
 * Creates a CasinoRoadMapViewModel from the stored application and the CasinoRoadMapPipeLines
 * resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoRoadMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoRoadMapViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoRoadMapViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoRoadMapViewModel {
        // Creation fails if no CasinoRoadMapPipeLines definition, such as
        // CasinoRoadMapPipeLinesDefinition, can be reached from this scope.
        return CasinoRoadMapViewModel(application, scope.get<CasinoRoadMapPipeLines>())
    }
}
