/*
 * Returns a new NoviLeagueMainQuestionsDataFactory on each invocation, ignoring both the scope and
 * the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueMainQuestionsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, NoviLeagueMainQuestionsDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueMainQuestionsDataFactory()

}
