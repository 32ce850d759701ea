/*
 * Stateless Koin definition that returns a new PipServiceWebViewHandler on each invoke, taking
 * nothing from the scope or its parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PipServiceWebViewHandlerDefinition : Function2<Scope, DefinitionParameters, PipServiceWebViewHandler> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = PipServiceWebViewHandler()
}
