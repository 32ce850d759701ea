/*
 * Creates a NoviLeagueMainViewModel from the stored application and a NoviLeagueMainDataFactory
 * resolved from the scope. The factory is the type NoviLeagueMainDataFactoryDefinition builds, and
 * parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviLeagueMainViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NoviLeagueMainViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueMainViewModel(
        application,
        scope.get(NoviLeagueMainDataFactory::class)
    )

}
