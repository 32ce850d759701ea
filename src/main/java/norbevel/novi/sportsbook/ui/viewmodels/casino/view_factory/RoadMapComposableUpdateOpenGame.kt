/*
 * Posts the item's gameSysname to openGameLiveData when both the pipelines and that target exist;
 * a null item posts null rather than skipping.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines

suspend fun roadMapComposableUpdateOpenGame(factory: CasinoRoadMapViewFactory, roadMapItem: CasinoRoadMapItem?) {
    (factory.pipelines as CasinoRoadMapPipeLines?)?.let {
        it.openGameLiveData?.postValue(roadMapItem?.gameSysname)
    }
}
