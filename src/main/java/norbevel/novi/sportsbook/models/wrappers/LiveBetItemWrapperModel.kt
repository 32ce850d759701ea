/*
 * Pairs a reassignable, nullable list of live in-play odd view models with a market caption.
 */
package norbevel.novi.sportsbook.models.wrappers

import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel

data class LiveBetItemWrapperModel(var betItemModel: List<LiveInPlayOddViewModel>? = null, val marketCaption: String?)
