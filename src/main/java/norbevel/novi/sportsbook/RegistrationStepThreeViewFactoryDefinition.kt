/*
 * Koin definition that wraps the RegistrationStepThreePipeLines resolved from the scope in a new
 * RegistrationStepThreeViewFactory; the step-three view model definition requests that same
 * pipelines type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepThreeViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepThreeViewFactoryDefinition : Function2<Scope, DefinitionParameters, RegistrationStepThreeViewFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepThreeViewFactory(
        scope.get(RegistrationStepThreePipeLines::class, null, null)
    )
}
