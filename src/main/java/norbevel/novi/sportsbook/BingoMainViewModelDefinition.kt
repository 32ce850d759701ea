/*
 * Builds a BingoMainViewModel for Koin from the application stored at construction and a
 * CasinoDataFactory looked up in the resolving scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.BingoMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BingoMainViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> BingoMainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BingoMainViewModel {
        // The parameters argument is never read, so values passed at injection time change
        // nothing.
        return BingoMainViewModel(application, scope.get<CasinoDataFactory>())
    }
}
