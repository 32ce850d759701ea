/*
 * Looks up an OpenBetsDataFactory in Koin each time it is invoked, so it can be passed wherever a
 * no-argument factory function is expected. A scoped component uses its own scope, and any other
 * component falls back to the root scope.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.ScopeDefinition
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class OpenBetsDataFactoryProvider (private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> OpenBetsDataFactory {
    override fun invoke(): OpenBetsDataFactory {
        val scope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().getScope(ScopeDefinition.ROOT_SCOPE_ID)
        }
        // The qualifier and parameters given at construction are passed to every lookup unchanged,
        // and the result is not cached here.
        return scope.get<OpenBetsDataFactory>(clazz = OpenBetsDataFactory::class, qualifier = qualifier, parameters = parameters)
    }
}
