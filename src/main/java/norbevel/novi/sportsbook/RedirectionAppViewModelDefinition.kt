/*
 * Creates a RedirectionAppViewModel for Koin, handing it the application captured at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.RedirectionAppViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RedirectionAppViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, RedirectionAppViewModel> {
    /**
     * Scope and parameters go unused; the application is the only input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RedirectionAppViewModel {
        return RedirectionAppViewModel(application)
    }
}
