/*
 * Creates a CasinoSearchViewModel from the stored application and a CasinoSearchDataFactory
 * resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoSearchDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoSearchViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoSearchViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoSearchViewModel {
        // No definition for CasinoSearchDataFactory appears among these files, so it must come
        // from a module loaded alongside, or resolution fails.
        return CasinoSearchViewModel(application, scope.get<CasinoSearchDataFactory>())
    }
}
