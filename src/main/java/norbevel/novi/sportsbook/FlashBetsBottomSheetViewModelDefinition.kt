/*
 * Builds a FlashBetsBottomSheetViewModel for Koin from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.FlashBetsBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FlashBetsBottomSheetViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, FlashBetsBottomSheetViewModel> {
    /**
     * Only the application is passed in; scope and definition parameters are ignored on every
     * call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlashBetsBottomSheetViewModel {
        return FlashBetsBottomSheetViewModel(application)
    }
}
