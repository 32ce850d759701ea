/*
 * Koin definition that builds, with no arguments, the UserDataFactory that UserViewModelDefinition
 * takes from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.UserDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDataFactoryDefinition : Function2<Scope, DefinitionParameters, UserDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserDataFactory = UserDataFactory()
}
