/*
 * Creates a TransactionHistoryAccountPipelines for Koin through its no-argument constructor,
 * reading nothing from the scope or the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TransactionHistoryAccountPipelinesDefinition : Function2<Scope, DefinitionParameters, TransactionHistoryAccountPipelines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionHistoryAccountPipelines {
        return TransactionHistoryAccountPipelines()
    }
}
