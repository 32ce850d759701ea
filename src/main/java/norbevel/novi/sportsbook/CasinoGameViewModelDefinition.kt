/*
 * Creates a CasinoGameViewModel for Koin from only the stored application; neither the scope nor
 * the injection parameters are read.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoGameViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> CasinoGameViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoGameViewModel {
        return CasinoGameViewModel(application)
    }
}
