/*
 * Koin definition returning a new TransactionHistoryAccountDataFactory, with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionHistoryAccountDataFactoryDefinition: Function2<Scope, DefinitionParameters, TransactionHistoryAccountDataFactory> {
    /**
     * The return type is inferred from the expression body and matches the Function2 type
     * argument.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = TransactionHistoryAccountDataFactory()
}
