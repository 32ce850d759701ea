/*
 * Koin definition for ZendDeskRateViewModel; each instance captures one VelbetecApplication, and
 * every view model it builds gets that same application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ZendDeskRateViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ZendDeskRateViewModel> {
    /**
     * Needs only the captured application; neither scope lookups nor definition parameters are
     * used to build ZendDeskRateViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ZendDeskRateViewModel = ZendDeskRateViewModel(application)
}
