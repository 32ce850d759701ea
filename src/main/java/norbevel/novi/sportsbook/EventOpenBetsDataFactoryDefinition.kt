/*
 * Koin definition that creates an EventOpenBetsDataFactory with no constructor arguments, so it
 * needs nothing from the scope and ignores any definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventOpenBetsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, EventOpenBetsDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventOpenBetsDataFactory {
        return EventOpenBetsDataFactory()
    }
}
