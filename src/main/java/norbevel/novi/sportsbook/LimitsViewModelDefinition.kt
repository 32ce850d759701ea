/*
 * Koin definition that builds LimitsViewModel from the captured application and a
 * LimitsDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LimitsViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, LimitsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitsViewModel {
        // The data factory argument requires a LimitsDataFactory definition reachable from this
        // scope; otherwise resolution throws.
        return LimitsViewModel(
            application,
            scope.get<LimitsDataFactory>()
        )
    }
}
