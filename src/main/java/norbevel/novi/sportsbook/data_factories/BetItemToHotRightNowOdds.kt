/*
 * Wraps a possibly null BetItem in a LiveInPlayOddViewModel, and a null item reaches the
 * constructor as is.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

internal object BetItemToHotRightNowOdds : (BetItem?) -> LiveInPlayOddViewModel {
    override fun invoke(item: BetItem?): LiveInPlayOddViewModel = LiveInPlayOddViewModel(item)

}
