/*
 * Koin definition that creates a LiveNotificationViewModel bound to the application captured by
 * this class.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The view model needs nothing from the scope, only the application.
 */
internal class LiveNotificationViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, LiveNotificationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveNotificationViewModel =
        LiveNotificationViewModel(app = application)
}
