/*
 * Koin definition for the PartialCashOutDataFactory that PartialCashOutViewModelDefinition
 * resolves from the scope. Every invoke constructs a new instance, and how often Koin calls it
 * depends on how the definition is registered.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartialCashOutDataFactoryDefinition : Function2<Scope, DefinitionParameters, PartialCashOutDataFactory> {
    /**
     * Builds a PartialCashOutDataFactory with no arguments; the scope and definition parameters
     * are not consulted.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PartialCashOutDataFactory = PartialCashOutDataFactory()
}
