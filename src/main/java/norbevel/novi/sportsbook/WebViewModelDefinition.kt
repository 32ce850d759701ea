/*
 * Koin definition that builds a WebViewModel from the captured application and a UserViewModel
 * resolved from the scope by class, so a UserViewModel definition must be registered.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class WebViewModelDefinition(
    private val application: VelbetecApplication
): Function2<Scope, DefinitionParameters, WebViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = WebViewModel(
        application,
        scope.get(UserViewModel::class, null, null)
    )
}
