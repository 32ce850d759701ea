/*
 * Looks up a BetRadioServiceDelegate through Koin each time it is invoked. It passes the stored
 * qualifier and parameter factory to that lookup, so the object can act as a deferred supplier
 * typed as Function0<Any>.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.scope.ScopeDefinition
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BetRadioServiceDelegateProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) 
    : Function0<Any>
{
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any {
        // Nothing is cached here, so every call performs a fresh lookup, and whether the same
        // instance returns depends on how Koin defines the delegate.
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().getScope(ScopeDefinition.ROOT_SCOPE_ID))
            .get<BetRadioServiceDelegate>(qualifier, parameters)
    }
}
