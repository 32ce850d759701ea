/*
 * Creates a new AccountManagementBsDataFactory for Koin through its no-argument constructor,
 * reading nothing from the scope or the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsDataFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountManagementBsDataFactoryDefinition : Function2<Scope, DefinitionParameters, AccountManagementBsDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountManagementBsDataFactory {
        return AccountManagementBsDataFactory()
    }
}
