/*
 * Creates a CasinoCalendarViewModel from the stored application and the CasinoCalendarPipeLines
 * resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoCalendarViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoCalendarViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoCalendarViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoCalendarViewModel {
        // Creation fails if no CasinoCalendarPipeLines definition, such as
        // CasinoCalendarPipeLinesDefinition, can be reached from this scope.
        return CasinoCalendarViewModel(application, scope.get<CasinoCalendarPipeLines>())
    }
}
