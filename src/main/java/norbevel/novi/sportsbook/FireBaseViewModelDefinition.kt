/*
 * Koin definition function that builds a FireBaseViewModel from the application held since
 * construction, ignoring the scope and any parameters passed to invoke.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.FireBaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FireBaseViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, FireBaseViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = FireBaseViewModel(
        application
    )
}
