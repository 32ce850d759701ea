/*
 * Koin definition that holds the application and builds ZenDeskChatViewModel from it alone;
 * nothing is resolved from the scope, so it depends on no other definition.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ZenDeskChatViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ZenDeskChatViewModel> {
    /**
     * The captured VelbetecApplication is passed where the ZenDeskChatViewModel constructor takes a
     * plain Application.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ZenDeskChatViewModel = ZenDeskChatViewModel(application)
}
