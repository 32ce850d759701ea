/*
 * Creates a CountrySelectionBottomSheetViewModel for Koin, injecting the captured application and
 * a CountrySelectionBottomSheetDataFactory looked up in the resolving scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.CountrySelectionBottomSheetDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.CountrySelectionBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CountrySelectionBottomSheetViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, CountrySelectionBottomSheetViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountrySelectionBottomSheetViewModel {
        // The factory is resolved before the constructor runs, so a missing factory definition
        // fails resolution before any view model exists.
        return CountrySelectionBottomSheetViewModel(application, scope.get<CountrySelectionBottomSheetDataFactory>())
    }
}
