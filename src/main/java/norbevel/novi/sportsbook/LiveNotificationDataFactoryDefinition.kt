package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Unlike the other data factories, this one requires a definition parameter; resolving it without
 * one fails.
 */
object LiveNotificationDataFactoryDefinition : Function2<Scope, DefinitionParameters, LiveNotificationDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveNotificationDataFactory {
        // The first definition parameter is the callback the factory is built with
        return LiveNotificationDataFactory(parameters.component1())
    }
}
