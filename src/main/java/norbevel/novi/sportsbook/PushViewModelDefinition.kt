/*
 * Koin definition function that constructs a PushViewModel from the captured application; the
 * scope and definition parameters are accepted but never read.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PushViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, PushViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = PushViewModel(
        application
    )
}
