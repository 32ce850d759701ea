/*
 * Koin definition that assembles a RegisterStepTwoViewModel from the captured application plus the
 * step-two pipelines and data factory resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepTwoViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, RegisterStepTwoViewModel> {
    /**
     * Lookups use no qualifier or parameters; each type must have a definition reachable from this
     * scope, else Koin throws when this runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepTwoViewModel(
        application,
        scope.get(RegistrationStepTwoPipeLines::class, null, null),
        scope.get(RegisterStepTwoDataFactory::class, null, null)
    )
}
