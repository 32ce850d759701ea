/*
 * Carries the events a casino daily offer view raises: a chosen banner action and a URL click.
 */
package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoDailyOfferPipeLines : PipelinesConformer {
    val selectedPromotionΑction: SingleLiveEvent<BannerActionsValues> = SingleLiveEvent()
    /**
     * A URL click pairs a flag with the URL string.
     */
    val onUrlClick: SingleLiveEvent<Pair<Boolean,String>> = SingleLiveEvent()
}
