/*
 * Koin definition as a function object: it captures the application when constructed, then builds
 * a CasinoDailyOfferViewModel from it and the scope's CasinoDailyOfferPipeLines.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoDailyOfferViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CasinoDailyOfferViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> CasinoDailyOfferViewModel {
    /**
     * The parameters argument is ignored, so values passed at injection time have no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoDailyOfferViewModel {
        return CasinoDailyOfferViewModel(application, scope.get<CasinoDailyOfferPipeLines>())
    }
}
