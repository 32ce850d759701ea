/*
 * Koin definition as a function object: it keeps the application and, when invoked, builds a
 * CasinoViewModel with the scope's CasinoDataFactory.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> CasinoViewModel {
    /**
     * Any parameters passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoViewModel {
        return CasinoViewModel(application, scope.get<CasinoDataFactory>())
    }
}
