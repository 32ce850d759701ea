/*
 * Returns a new NoviLeagueTotalsDataFactory on each invocation, using neither the scope nor the
 * definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueTotalsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, NoviLeagueTotalsDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NoviLeagueTotalsDataFactory()

}
