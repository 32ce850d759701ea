/*
 * Koin definition that builds a RegisterStepFourViewModel from the application stored in this
 * provider and a data factory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepFourViewModelFactory(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, RegisterStepFourViewModel> {

    /**
     * Unlike the step five and initial models, no pipelines are requested here; only the data
     * factory comes from Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFourViewModel =

        RegisterStepFourViewModel(
            application = application,
            dataFactory = scope.get()
        )
}
