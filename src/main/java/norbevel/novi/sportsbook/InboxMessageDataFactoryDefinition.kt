/*
 * Koin definition object that creates an InboxMessageDataFactory on each call;
 * InboxViewModelDefinition pulls one from the scope for each inbox view model.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so one object serves every lookup.
 */
internal object InboxMessageDataFactoryDefinition : Function2<Scope, DefinitionParameters, InboxMessageDataFactory> {
    /**
     * Builds a new InboxMessageDataFactory without arguments; definition parameters passed at
     * resolution are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): InboxMessageDataFactory = InboxMessageDataFactory()
}
