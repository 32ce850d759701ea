/*
 * Click handler that, inside the given coroutine scope, posts the road-map item to the learnMore
 * target of the factory's pipelines.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LearnMoreAction(
    private val scope: CoroutineScope,
    private val factory: CasinoRoadMapViewFactory,
    private val roadMapItem: CasinoRoadMapItem?
) : () -> Unit {
    override fun invoke() {
        // If pipelines, learnMore or the item is null, nothing is posted and no error is raised. A
        // non-null pipelines of any other type makes the cast throw.
        scope.launch {
            (factory.pipelines as CasinoRoadMapPipeLines?)?.let { casinoRoadMapPipeLines ->
                casinoRoadMapPipeLines.learnMore?.let { learnMore ->
                    roadMapItem?.let {
                        learnMore.postValue(it)
                    }
                }
            }
        }
    }
}
