/*
 * Stateless Koin definition returning a new UserMenuDataFactory without dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserMenuDataFactoryDefinition : Function2<Scope, DefinitionParameters, UserMenuDataFactory> {
    /**
     * UserMenuViewModelDefinition resolves this type through scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserMenuDataFactory {
        return UserMenuDataFactory()
    }
}
