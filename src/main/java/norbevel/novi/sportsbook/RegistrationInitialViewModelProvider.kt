/*
 * Koin definition that builds a RegistrationInitialViewModel from the application held by this
 * provider, plus pipelines and a data factory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.registration.RegistrationInitialViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegistrationInitialViewModelProvider(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, RegistrationInitialViewModel> {

    /**
     * Each scope.get() is typed by its named constructor parameter, so both dependencies must be
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationInitialViewModel =

        RegistrationInitialViewModel(
            app = application,
            pipeLines = scope.get(),
            dataFactory = scope.get()
        )
}
