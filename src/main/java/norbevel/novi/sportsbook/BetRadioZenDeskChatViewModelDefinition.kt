/*
 * Koin definition that builds BetRadioZenDeskChatViewModel from the application captured when the
 * definition object is created.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BetRadioZenDeskChatViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, BetRadioZenDeskChatViewModel> {
    /**
     * The application is the only input; nothing is resolved from the scope and no definition
     * parameters are read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetRadioZenDeskChatViewModel {
        return BetRadioZenDeskChatViewModel(application)
    }
}
