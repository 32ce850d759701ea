/*
 * Creates a KycViewModelMX for Koin from the application supplied when the definition was built.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.KycViewModelMX
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class KycViewModelMXDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, KycViewModelMX> {
    /**
     * No other dependency is resolved from the scope here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KycViewModelMX {
        return KycViewModelMX(application)
    }
}
