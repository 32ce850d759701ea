/*
 * Koin definition that builds RegistrationPipeLines. It reads neither the scope nor the
 * parameters, so each call constructs a new instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationPipeLinesProvider : Function2<Scope, DefinitionParameters, RegistrationPipeLines> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationPipeLines =
        RegistrationPipeLines()
}
