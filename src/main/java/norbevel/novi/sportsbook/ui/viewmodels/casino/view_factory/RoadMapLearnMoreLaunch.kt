/*
 * Click handler that returns at once: each invoke launches roadMapLearnMoreBody in the given scope
 * with the captured factory and item, so the work is cancelled along with that scope.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RoadMapLearnMoreLaunch(
    private val scope: CoroutineScope,
    private val factory: CasinoRoadMapViewFactory,
    private val item: CasinoRoadMapItem?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            roadMapLearnMoreBody(
                factory = factory,
                item = item
            )
        }
    }
}
