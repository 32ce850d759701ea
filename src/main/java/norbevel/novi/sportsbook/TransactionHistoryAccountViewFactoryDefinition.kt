package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for the transaction history view factory. Resolving it fails unless
 * TransactionHistoryAccountPipelines can be resolved from the given scope.
 */
internal object TransactionHistoryAccountViewFactoryDefinition: Lambda<TransactionHistoryAccountViewFactory>(2),
    Function2<Scope, DefinitionParameters, TransactionHistoryAccountViewFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TransactionHistoryAccountViewFactory {
        return TransactionHistoryAccountViewFactory(
            viewPipelines = scope.get<TransactionHistoryAccountPipelines>()
        )
    }

}
