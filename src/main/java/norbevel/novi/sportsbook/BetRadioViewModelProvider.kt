/*
 * Koin definition that builds a BetRadioViewModel from the application held by this provider and
 * four collaborators taken from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BetRadioViewModelProvider(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, BetRadioViewModel> {

    /**
     * The four collaborators are resolved by constructor parameter type, left to right, every time
     * a view model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetRadioViewModel =

        BetRadioViewModel(
            application = application,
            dataFactory = scope.get(),
            serviceRadioDelegate = scope.get(),
            betRadioServiceController = scope.get(),
            betRadioPlayingNowController = scope.get()
        )

}
