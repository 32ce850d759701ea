/*
 * Koin definition that builds RegistrationStepFivePipeLines. It reads neither the scope nor the
 * parameters, so each invocation constructs a new instance with no injected collaborators.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepFivePipeLinesProvider : Function2<Scope, DefinitionParameters, RegistrationStepFivePipeLines> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationStepFivePipeLines {
        return RegistrationStepFivePipeLines()
    }
}
