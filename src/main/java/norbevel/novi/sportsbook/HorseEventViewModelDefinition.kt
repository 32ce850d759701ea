/*
 * Koin definition that assembles HorseEventViewModel from the application captured at construction
 * and a HorseEventDataFactory looked up in the resolving scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HorseEventViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, HorseEventViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HorseEventViewModel {
        // The data factory comes from the scope rather than being built here, so its lifetime
        // follows however HorseEventDataFactory is registered.
        return HorseEventViewModel(
            app = application,
            dataFactory = scope.get<HorseEventDataFactory>()
        )
    }
}
