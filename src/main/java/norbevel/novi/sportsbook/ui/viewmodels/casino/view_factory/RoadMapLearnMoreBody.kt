/*
 * Posts the item to learnMore of the factory's pipelines through postValue; nothing is posted when
 * pipelines, learnMore or the item is null.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines

suspend fun roadMapLearnMoreBody(
    factory: CasinoRoadMapViewFactory,
    item: CasinoRoadMapItem?
) {
    (factory.pipelines as CasinoRoadMapPipeLines?)?.learnMore?.run {
        postValue(item ?: return)
    }
}
