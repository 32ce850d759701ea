/*
 * Event channels through which a short-term offer view reports action button presses to its
 * observer.
 */
package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer

class ShortTermPipeLines : PipelinesConformer {
    val selectedPromotionΑction: SingleLiveEvent<ActionButtonOffer> = SingleLiveEvent()
    /**
     * Carries the same offer type, here for the terms action button.
     */
    val tnCSActionButton:SingleLiveEvent<ActionButtonOffer> = SingleLiveEvent()
}
