/*
 * Produces a ChatBotViewModel for Koin by combining the application captured at construction with
 * a UserViewModel resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ChatBotViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ChatBotViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, ChatBotViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatBotViewModel {
        // scope.get fails if no UserViewModel is resolvable from this scope, and then no chat view
        // model is created.
        return ChatBotViewModel(application, scope.get<UserViewModel>())
    }
}
