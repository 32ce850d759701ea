/*
 * Koin definition that wraps the RegistrationStepOnePipeLines resolved from the scope in a new
 * RegistrationStepOneViewFactory; the step-one view model definition requests that same pipelines
 * type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepOneViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepOneViewFactoryDefinition : Function2<Scope, DefinitionParameters, RegistrationStepOneViewFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepOneViewFactory(
        scope.get(RegistrationStepOnePipeLines::class, null, null)
    )
}
