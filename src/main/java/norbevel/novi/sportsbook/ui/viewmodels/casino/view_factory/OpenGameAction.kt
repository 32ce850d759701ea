/*
 * Click handler that launches roadMapComposableUpdateOpenGame in the supplied scope, so invoke
 * returns at once and the open-game post runs asynchronously.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenGameAction(
    private val scope: CoroutineScope,
    private val factory: CasinoRoadMapViewFactory,
    private val roadMapItem: CasinoRoadMapItem?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            roadMapComposableUpdateOpenGame(factory, roadMapItem)
        }
    }
}
