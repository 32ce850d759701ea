/*
 * Koin definition that creates a new SearchDataFactory on each call, with no dependencies,
 * ignoring the scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchDataFactoryDefinition : Function2<Scope, DefinitionParameters, SearchDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDataFactory {
        return SearchDataFactory()
    }
}
