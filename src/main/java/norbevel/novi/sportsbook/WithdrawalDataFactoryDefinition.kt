/*
 * Koin definition without state that returns a new WithdrawalDataFactory, the one
 * WithdrawalViewModelDefinition looks up in the scope; scope and parameters are unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WithdrawalDataFactoryDefinition : Function2<Scope, DefinitionParameters, WithdrawalDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WithdrawalDataFactory =
        WithdrawalDataFactory()
}
