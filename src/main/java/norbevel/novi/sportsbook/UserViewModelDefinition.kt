/*
 * Koin definition for UserViewModel built from the captured application plus a UserDataFactory
 * resolved from the scope; resolution fails unless some UserDataFactory definition is registered.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, UserViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserViewModel = UserViewModel(
        application, scope.get<UserDataFactory>()
    )
}
