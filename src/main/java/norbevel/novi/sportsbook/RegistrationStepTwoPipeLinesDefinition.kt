/*
 * Stateless Koin definition producing a new RegistrationStepTwoPipeLines per invoke; both the
 * step-two view model and view factory definitions resolve this type from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepTwoPipeLinesDefinition: Function2<Scope, DefinitionParameters, RegistrationStepTwoPipeLines> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepTwoPipeLines()
}
