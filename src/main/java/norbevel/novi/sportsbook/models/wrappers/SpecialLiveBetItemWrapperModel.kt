/*
 * Pairs a fixed, nullable list of live odd view models with a no-market caption.
 */
package norbevel.novi.sportsbook.models.wrappers

import norbevel.novi.sportsbook.ui.views.LiveOddViewModel

data class SpecialLiveBetItemWrapperModel(val betItemModel: List<LiveOddViewModel>? = null, val noMarketCaption: String?)
