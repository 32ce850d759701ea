/*
 * Koin definition that creates an OpenBetsDataFactory with its no-argument constructor; the scope
 * and the definition parameters play no part in building it.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OpenBetsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, OpenBetsDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenBetsDataFactory {
        return OpenBetsDataFactory()
    }
}
