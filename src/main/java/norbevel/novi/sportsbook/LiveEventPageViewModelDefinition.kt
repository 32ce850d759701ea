/*
 * Assembles a LiveEventPageViewModel from the application held at construction and six
 * collaborators resolved from the scope: the open-bets view model, data factory, event and in-play
 * controllers, collapse delegate and market display conformer. Favourites storage and the IO
 * dispatcher are passed in directly.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.storage.market_display.MarketDisplayRepoConformer
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.EventOpenBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate

import kotlinx.coroutines.Dispatchers

import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LiveEventPageViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, LiveEventPageViewModel> {

    /**
     * Arguments are positional and must follow the LiveEventPageViewModel constructor order.
     * LocalStorage.favourites and Dispatchers.IO do not come from the scope, so Koin overrides
     * cannot replace them.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = LiveEventPageViewModel(
        application,
        scope.get(EventOpenBetsViewModel::class),
        scope.get(LiveEventDataFactory::class),
        scope.get(EventController::class),
        scope.get(LiveEventInPlayController::class),
        LocalStorage.favourites,
        Dispatchers.IO,
        scope.get(AddRemoveFromCollapsedDelegate::class),
        scope.get(MarketDisplayRepoConformer::class)
    )

}
