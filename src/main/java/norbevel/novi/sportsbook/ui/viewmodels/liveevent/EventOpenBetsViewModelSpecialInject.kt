/*
 * Looks up an EventOpenBetsDataFactory in Koin each time it is invoked, using the given qualifier
 * and parameters, so the caller gets whatever that binding supplies.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.ScopeDefinition
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventOpenBetsViewModelSpecialInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> EventOpenBetsDataFactory {
    override fun invoke(): EventOpenBetsDataFactory {
        // A component with its own scope looks the factory up there. Any other component falls
        // back to Koin's root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin()
                .getScope(ScopeDefinition.ROOT_SCOPE_ID)
        return scope.get(EventOpenBetsDataFactory::class, qualifier, function)
    }
}
