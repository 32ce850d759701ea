/*
 * Koin definition that creates a LiveDataFactory from its no-argument constructor, leaving the
 * scope and the definition parameters unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, LiveDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveDataFactory {
        return LiveDataFactory()
    }
}
