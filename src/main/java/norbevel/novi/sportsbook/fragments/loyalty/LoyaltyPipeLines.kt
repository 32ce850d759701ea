/*
 * Groups the one-shot events of a loyalty screen: promotion and info actions carry an
 * ActionButtonOffer, back and hide-previous a Boolean, FAQ clicks an Int.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer

class LoyaltyPipeLines: PipelinesConformer {
    val selectedPromotionΑction= SingleLiveEvent<ActionButtonOffer>()
    val infoButton = SingleLiveEvent<ActionButtonOffer>()
    val onBackAction = SingleLiveEvent<Boolean>()
    val onClickFaq= SingleLiveEvent<Int>()
    val onHidePrevious = SingleLiveEvent<Boolean>()
}
