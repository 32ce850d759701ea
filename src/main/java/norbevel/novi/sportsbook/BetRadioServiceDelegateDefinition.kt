/*
 * Koin definition that binds the BetRadioServiceDelegate interface to BetRadioServiceDelegateImpl,
 * built from the application given to the constructor.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BetRadioServiceDelegateDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, BetRadioServiceDelegate> {

    /**
     * Returns the implementation typed as the interface, so callers resolve only
     * BetRadioServiceDelegate; the scope and parameters are unused.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BetRadioServiceDelegate = BetRadioServiceDelegateImpl(application)
}
