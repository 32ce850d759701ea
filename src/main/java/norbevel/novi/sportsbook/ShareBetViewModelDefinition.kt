/*
 * Koin definition that builds a ShareBetViewModel from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.ShareBetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ShareBetViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, ShareBetViewModel> {
    /**
     * No scope lookups or definition parameters are involved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareBetViewModel {
        return ShareBetViewModel(application)
    }
}
