/*
 * Supplies Koin with a definition for AccountManagementBsViewModel that combines the application
 * passed to this class with the pipelines and data factory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountManagementBsViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is fixed at construction and handed unchanged to each view model created.
 */
class AccountManagementBsViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, AccountManagementBsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountManagementBsViewModel {
        return AccountManagementBsViewModel(
            application,
            scope.get(AccountManagementBsPipelines::class),
            scope.get(AccountManagementBsDataFactory::class)
        )
    }
}
