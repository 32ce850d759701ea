/*
 * Koin definition that creates a ClosedBetsDataFactory through its no-argument constructor;
 * neither the scope nor the definition parameters are consulted.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClosedBetsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, ClosedBetsDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosedBetsDataFactory {
        return ClosedBetsDataFactory()
    }
}
