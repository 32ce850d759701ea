/*
 * Koin definition that wraps the RegistrationStepTwoPipeLines resolved from the scope in a new
 * RegistrationStepTwoViewFactory; the step-two view model definition requests that same pipelines
 * type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepTwoViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepTwoViewFactoryDefinition : Function2<Scope, DefinitionParameters, RegistrationStepTwoViewFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepTwoViewFactory(
        scope.get(RegistrationStepTwoPipeLines::class, null, null)
    )
}
