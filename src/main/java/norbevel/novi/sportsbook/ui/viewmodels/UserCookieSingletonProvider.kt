package norbevel.novi.sportsbook.ui.viewmodels

import org.koin.core.component.KoinComponent
import org.koin.core.scope.ScopeDefinition
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Returns Any, so callers must cast the result back to UserCookieSingleton; the qualifier and
 * parameters are passed through as given.
 */
class UserCookieSingletonProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) 
    : Function0<Any>
{
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any {
        // A component that has its own scope resolves from that scope only, never from the root
        // scope.
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().getScope(ScopeDefinition.ROOT_SCOPE_ID))
            .get<UserCookieSingleton>(qualifier, parameters)
    }
}
