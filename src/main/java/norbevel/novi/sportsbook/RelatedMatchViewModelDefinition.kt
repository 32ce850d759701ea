/*
 * Creates a RelatedMatchViewModel from the application held at construction, ignoring both the
 * scope and the definition parameters entirely.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RelatedMatchViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, RelatedMatchViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = RelatedMatchViewModel(application)

}
