/*
 * Supplies Koin with a MarketTunerViewModel built only from the captured application instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class MarketTunerViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, MarketTunerViewModel> {
    /**
     * Definition parameters are ignored, so every resolution gets the same constructor input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MarketTunerViewModel {
        return MarketTunerViewModel(application)
    }
}
