/*
 * Creates a NovileagueContainerViewModel from the application held at construction, without
 * reading the scope or any definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NovileagueContainerViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NovileagueContainerViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NovileagueContainerViewModel(application)

}
