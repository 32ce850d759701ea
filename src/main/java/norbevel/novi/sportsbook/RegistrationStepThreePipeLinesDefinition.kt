/*
 * Stateless Koin definition producing a new RegistrationStepThreePipeLines per invoke; both the
 * step-three view model and view factory definitions resolve this type from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepThreePipeLinesDefinition: Function2<Scope, DefinitionParameters, RegistrationStepThreePipeLines> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepThreePipeLines()
}
