/*
 * Koin definition that builds a RegisterViewModel from the captured application and a
 * RegisterDataFactory fetched from the scope by class, with no qualifier or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, RegisterViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterViewModel(
        application,
        scope.get(RegisterDataFactory::class, null, null)
    )
}
