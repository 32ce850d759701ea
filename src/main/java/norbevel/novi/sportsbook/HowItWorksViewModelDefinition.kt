/*
 * Creates a HowItWorksViewModel from the application held at construction, ignoring both the scope
 * and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.HowItWorksViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HowItWorksViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, HowItWorksViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = HowItWorksViewModel(application)

}
