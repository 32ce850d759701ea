/*
 * Builds a UserMenuViewModel for Koin from the captured application and a UserMenuDataFactory
 * resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserMenuViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, UserMenuViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserMenuViewModel {
        // The data factory is looked up before construction, so a missing definition fails
        // resolution before the view model is created.
        return UserMenuViewModel(application, scope.get<UserMenuDataFactory>())
    }
}
