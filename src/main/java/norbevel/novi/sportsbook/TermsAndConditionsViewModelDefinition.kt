/*
 * Supplies Koin with a definition for TermsAndConditionsViewModel that pairs the application given
 * to this class with the TermsAndConditionsPipelines resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TermsAndConditionsViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, TermsAndConditionsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsViewModel {
        // Resolution fails here if no TermsAndConditionsPipelines definition is registered.
        return TermsAndConditionsViewModel(
            application,
            scope.get(TermsAndConditionsPipelines::class)
        )
    }
}
