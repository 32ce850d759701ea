/*
 * Creates a ProvidersBottomSheetViewModel from the stored application and the
 * ProvidersBottomSheetDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.ProvidersBottomSheetDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.ProvidersBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProvidersBottomSheetViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> ProvidersBottomSheetViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProvidersBottomSheetViewModel {
        // Creation fails unless a ProvidersBottomSheetDataFactory definition, such as
        // ProvidersBottomSheetDataFactoryDefinition, can be reached from this scope.
        return ProvidersBottomSheetViewModel(application, scope.get<ProvidersBottomSheetDataFactory>())
    }
}
