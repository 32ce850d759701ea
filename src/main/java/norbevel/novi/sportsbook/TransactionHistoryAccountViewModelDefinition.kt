/*
 * Koin definition that assembles a TransactionHistoryAccountViewModel from the captured
 * application plus pipelines and a data factory from scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is supplied once through the constructor and reused for every view model.
 */
internal class TransactionHistoryAccountViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, TransactionHistoryAccountViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionHistoryAccountViewModel {
        // Both lookups run before construction, and a missing pipelines or data factory definition
        // makes the whole call fail.
        return TransactionHistoryAccountViewModel(
            app = application,
            pipelines = scope.get<TransactionHistoryAccountPipelines>(),
            dataFactory = scope.get<TransactionHistoryAccountDataFactory>()
        )
    }

}
