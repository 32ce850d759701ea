/*
 * Koin definition that assembles a RegisterStepThreeViewModel from the captured application plus
 * the step-three pipelines and data factory resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepThreeViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, RegisterStepThreeViewModel> {
    /**
     * Lookups use no qualifier or parameters; each type must have a definition reachable from this
     * scope, else Koin throws when this runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepThreeViewModel(
        application,
        scope.get(RegistrationStepThreePipeLines::class, null, null),
        scope.get(RegisterStepThreeDataFactory::class, null, null)
    )
}
