/*
 * Returns a new NoviLeagueChampDataFactory on each invocation, using neither the scope nor the
 * definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueChampDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, NoviLeagueChampDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueChampDataFactory()

}
