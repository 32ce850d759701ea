/*
 * Bundles the event channels a casino promotions view emits to its observer, carrying either
 * string values or a whole promotion item.
 */
package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.casino.models.PromotionItem

class CasinoPromotionsPipeLines : PipelinesConformer {
    val selectedSysname: SingleLiveEvent<String> = SingleLiveEvent()
    val selectedPromotionΑction: SingleLiveEvent<PromotionItem> = SingleLiveEvent()
    /**
     * Learn-more sends only a string, unlike the item-carrying selection event above.
     */
    val selectedPromotionLearnMoreEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val onUrlClick: SingleLiveEvent<Pair<Boolean,String>> = SingleLiveEvent()
}
