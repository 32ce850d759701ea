/*
 * Supplies Koin with a definition for LoginViewModel that pairs the application given to this
 * class with the LoginPipeLines resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.viewmodel.LoginViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured at construction.
 */
class LoginViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        return LoginViewModel(
            application,
            scope.get(LoginPipeLines::class)
        )
    }
}
