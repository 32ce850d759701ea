/*
 * Koin definition that builds an InboxViewModel from the captured application and a data factory
 * looked up in the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The data factory is registered as a factory, so every InboxViewModel created gets its own
 * instance.
 */
internal class InboxViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, InboxViewModel> {
    /**
     * InboxViewModel takes its InboxMessageDataFactory from the scope, so that definition must be
     * registered before this view model is requested.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): InboxViewModel = InboxViewModel(
        application, scope.get<InboxMessageDataFactory>()
    )
}
