/*
 * Returns a new NoviLeagueMainDataFactory on each invocation, using neither the scope nor the
 * definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueMainDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, NoviLeagueMainDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueMainDataFactory()

}
