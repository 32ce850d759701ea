/*
 * Koin definition that assembles an AddressVerificationViewModel from the application held by this
 * provider, plus pipelines and a data factory looked up at call time.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.registration.AddressVerificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AddressVerificationViewModelProvider(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, AddressVerificationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressVerificationViewModel {

        // Each scope.get() resolves by the named constructor parameter's type, so both must be
        // registered in Koin.
        return AddressVerificationViewModel(
            app = application,
            pipeLines = scope.get(),
            dataFactory = scope.get()
        )
    }

}
