/*
 * Koin definition that builds NoviLeagueChampQuestionsViewModel from the application given at
 * construction and a NoviLeagueChampDataFactory resolved from the calling scope. The definition
 * parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NoviLeagueChampQuestionsViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NoviLeagueChampQuestionsViewModel> {
    /**
     * scope.get throws when no NoviLeagueChampDataFactory definition is registered, so that
     * factory's definition must be loaded in the same container.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NoviLeagueChampQuestionsViewModel = NoviLeagueChampQuestionsViewModel(
        application, scope.get<NoviLeagueChampDataFactory>()
    )
}
