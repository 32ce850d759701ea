/*
 * Koin definition as a function object: it holds the application and, when invoked, pairs it with
 * the scope's CasinoGamesDataFactory to build a CasinoFlatGamesViewModel.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoFlatGamesViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoFlatGamesViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> CasinoFlatGamesViewModel {
    /**
     * The parameters are unused, and resolution fails without a reachable CasinoGamesDataFactory
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoFlatGamesViewModel {
        return CasinoFlatGamesViewModel(application, scope.get<CasinoGamesDataFactory>())
    }
}
