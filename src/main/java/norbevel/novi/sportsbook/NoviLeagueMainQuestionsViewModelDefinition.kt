/*
 * Creates a NoviLeagueMainQuestionsViewModel from the stored application and a
 * NoviLeagueMainQuestionsDataFactory resolved from the scope. The factory is the same type that
 * NoviLeagueMainQuestionsDataFactoryDefinition produces, and definition parameters are unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviLeagueMainQuestionsViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NoviLeagueMainQuestionsViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueMainQuestionsViewModel(
        application,
        scope.get(NoviLeagueMainQuestionsDataFactory::class)
    )

}
