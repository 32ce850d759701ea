/*
 * Koin definition that builds AddressVerificationPipeLines. It takes no dependencies from the
 * scope and no definition parameters, so every invocation simply constructs a new, unconfigured
 * instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.pipelines.AddressVerificationPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressVerificationPipeLinesProvider : Function2<Scope, DefinitionParameters, AddressVerificationPipeLines> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressVerificationPipeLines {
        return AddressVerificationPipeLines()
    }
}
