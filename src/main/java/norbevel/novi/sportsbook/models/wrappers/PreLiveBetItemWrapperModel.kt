/*
 * Pairs a reassignable, nullable list of prelive odd view models with a no-market caption.
 */
package norbevel.novi.sportsbook.models.wrappers

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

data class PreLiveBetItemWrapperModel(var betItemModel: List<PreliveOddViewModel>? = null, val noMarketCaption: String?)
