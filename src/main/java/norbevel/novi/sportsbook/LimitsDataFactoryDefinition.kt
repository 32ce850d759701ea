/*
 * Koin definition that creates a new LimitsDataFactory on each call, with no dependencies,
 * ignoring the scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LimitsDataFactoryDefinition : Function2<Scope, DefinitionParameters, LimitsDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitsDataFactory {
        return LimitsDataFactory()
    }
}
