/*
 * Holds the state a loyalty view is built from: FAQ entries, rewards, header offer, opt-in and
 * participation flags, level image, terms link and visibility flags.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class LoyaltyViewItem(
    val faqModels: List<FaqModel>?,
    val optInState: OptInButtonState? = null,
    val isParticipating: Boolean = false,
    val header:HeaderOffer?,
    val rewards:List<RewardModel>?,
    val hidePrevious: Boolean? = null,
    val loyaltyLevelImg: Int,
    val hasEnded: Boolean = false,
    val tncButtonLink: String?,
    val showHide:Boolean,
)   : ViewFactoryModel
