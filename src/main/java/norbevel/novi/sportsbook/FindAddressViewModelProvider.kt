/*
 * Koin definition for FindAddressViewModel that needs only the application stored in this
 * provider. The scope and parameters go unused, so nothing is resolved from Koin.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.registration.FindAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FindAddressViewModelProvider(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, FindAddressViewModel> {


    override fun invoke(scope: Scope, parameters: DefinitionParameters): FindAddressViewModel {

        return FindAddressViewModel(
            application
        )
    }

}
