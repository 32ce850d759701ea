/*
 * Koin definition as a function object: the application is fixed at construction, and each
 * invocation builds a CasinoPromotionsViewModel from it and the scope's CasinoPromotionsPipeLines.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoPromotionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoPromotionsViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> CasinoPromotionsViewModel {
    /**
     * The parameters argument is unused, so injection-time values have no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoPromotionsViewModel {
        return CasinoPromotionsViewModel(application, scope.get<CasinoPromotionsPipeLines>())
    }
}
