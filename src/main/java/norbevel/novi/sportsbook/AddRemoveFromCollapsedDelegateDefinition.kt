/*
 * Stateless Koin definition for AddRemoveFromCollapsedDelegate that needs no application or scope
 * lookups.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddRemoveFromCollapsedDelegateDefinition : Function2<Scope, DefinitionParameters, AddRemoveFromCollapsedDelegate> {
    /**
     * Each invocation constructs a fresh delegate with no constructor arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddRemoveFromCollapsedDelegate {
        return AddRemoveFromCollapsedDelegate()
    }
}
