/*
 * Creates a CasinoAppViewModel for Koin from only the stored application; neither the scope nor
 * the injection parameters are read.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoAppViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoAppViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoAppViewModel {
        return CasinoAppViewModel(application)
    }
}
