/*
 * Koin definition that creates a new HorseEventDataFactory on each call, with no dependencies,
 * ignoring the scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HorseEventDataFactoryDefinition : Function2<Scope, DefinitionParameters, HorseEventDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HorseEventDataFactory {
        return HorseEventDataFactory()
    }
}
