/*
 * Looks up a HuaweiWearManager through Koin on every invocation, using the stored qualifier and
 * parameter factory, so it works as a deferred supplier typed as Function0<Any>.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.component.KoinComponent
import org.koin.core.scope.ScopeDefinition
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HuaweiWearManagerProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) 
    : Function0<Any>
{
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any {
        // No result is kept between calls, so each invocation repeats the lookup, and instance
        // reuse depends on the Koin definition.
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().getScope(ScopeDefinition.ROOT_SCOPE_ID))
            .get<HuaweiWearManager>(qualifier, parameters)
    }
}
