/*
 * Creates a CasinoSkillzViewModel from the stored application and a CasinoDataFactory resolved
 * from the scope, the same data factory type BingoMainViewModelDefinition resolves.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSkillzViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoSkillzViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoSkillzViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoSkillzViewModel {
        return CasinoSkillzViewModel(application, scope.get<CasinoDataFactory>())
    }
}
