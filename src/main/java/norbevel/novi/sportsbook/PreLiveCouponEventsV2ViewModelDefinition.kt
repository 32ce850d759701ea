/*
 * Koin definition for PreLiveCouponEventsV2ViewModel: an instance holds the application it was
 * built with, and each invoke passes that same application together with the data factory found in
 * the calling scope. A missing factory definition shows up as a failure when the view model is
 * requested.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.PreLiveCouponEventsV2DataFactory
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PreLiveCouponEventsV2ViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, PreLiveCouponEventsV2ViewModel> {
    /**
     * PreLiveCouponEventsV2ViewModel resolves its data factory from the scope, so the factory's
     * own definition must be registered in the same module graph.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PreLiveCouponEventsV2ViewModel = PreLiveCouponEventsV2ViewModel(
        application, scope.get<PreLiveCouponEventsV2DataFactory>()
    )
}
