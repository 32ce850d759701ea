/*
 * Builds a LiveEventFullScreenViewModel from the stored application plus a LiveEventDataFactory
 * and an AddRemoveFromCollapsedDelegate, both resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventFullScreenViewModel
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LiveEventFullScreenViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, LiveEventFullScreenViewModel> {

    /**
     * Both dependencies must be resolvable from the given scope. Definition parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = LiveEventFullScreenViewModel(
        application,
        scope.get(LiveEventDataFactory::class),
        scope.get(AddRemoveFromCollapsedDelegate::class)
    )

}
