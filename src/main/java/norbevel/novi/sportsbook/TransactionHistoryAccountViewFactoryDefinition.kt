/*
 * Koin definition that builds a TransactionHistoryAccountViewFactory around pipelines resolved
 * from scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionHistoryAccountViewFactoryDefinition: Function2<Scope, DefinitionParameters, TransactionHistoryAccountViewFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TransactionHistoryAccountViewFactory {
        // TransactionHistoryAccountPipelines must have a definition visible from this scope, or
        // the lookup throws and no view factory is built.
        return TransactionHistoryAccountViewFactory(
            pipelines = scope.get<TransactionHistoryAccountPipelines>()
        )
    }

}
