/*
 * Stateless Koin definition producing a new RegistrationStepOnePipeLines per invoke; both the
 * step-one view model and view factory definitions resolve this type from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepOnePipeLinesDefinition: Function2<Scope, DefinitionParameters, RegistrationStepOnePipeLines> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegistrationStepOnePipeLines()
}
