/*
 * Koin definition that builds a SplashViewModel from the application given at construction,
 * resolving nothing from the scope and ignoring any definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SplashViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, SplashViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel {
        return SplashViewModel(application)
    }
}
