/*
 * Click handler that returns at once: each invoke launches roadMapComposableUpdateOpenGame in the
 * given scope with the captured factory and item, and cancelling the scope cancels work still
 * pending.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RoadMapOpenLaunch(
    private val scope: CoroutineScope,
    private val factory: CasinoRoadMapViewFactory,
    private val item: CasinoRoadMapItem?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            roadMapComposableUpdateOpenGame(
                factory = factory,
                roadMapItem = item
            )
        }
    }
}
