/*
 * Supplies Koin with a definition that builds an AccountManagementBsViewFactory around the
 * AccountManagementBsPipelines resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs.AccountManagementBsViewFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountManagementBsViewFactoryDefinition : Function2<Scope, DefinitionParameters, AccountManagementBsViewFactory>  {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountManagementBsViewFactory {
        // If no AccountManagementBsPipelines definition is registered, resolution fails here and
        // no view factory is built.
        return AccountManagementBsViewFactory(
            scope.get(AccountManagementBsPipelines::class)
        )
    }
}
