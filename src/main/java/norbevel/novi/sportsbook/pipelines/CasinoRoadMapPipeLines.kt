/*
 * Event channels that a casino road map view raises for opening games, loading earlier content and
 * learn-more requests carrying a road map item.
 */
package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem

class CasinoRoadMapPipeLines : PipelinesConformer {
    val openGameLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val loadPrevious: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val learnMore: SingleLiveEvent<CasinoRoadMapItem> = SingleLiveEvent()
}
