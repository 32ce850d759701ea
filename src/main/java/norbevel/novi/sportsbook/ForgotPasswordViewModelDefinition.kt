/*
 * Koin definition that creates a ForgotPasswordViewModel from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ForgotPasswordViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    /**
     * Scope and parameters are unused, and a new view model comes back on each invoke.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ForgotPasswordViewModel = ForgotPasswordViewModel(application)
}
