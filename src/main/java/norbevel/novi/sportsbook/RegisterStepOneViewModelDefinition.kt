/*
 * Koin definition that assembles a RegisterStepOneViewModel from the captured application plus the
 * step-one pipelines and data factory resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepOneViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, RegisterStepOneViewModel> {
    /**
     * Lookups use no qualifier or parameters; each type must have a definition reachable from this
     * scope, else Koin throws when this runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepOneViewModel(
        application,
        scope.get(RegistrationStepOnePipeLines::class, null, null),
        scope.get(RegisterStepOneDataFactory::class, null, null)
    )
}
