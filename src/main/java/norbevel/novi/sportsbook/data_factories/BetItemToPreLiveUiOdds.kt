/*
 * Wraps a possibly null BetItem in a PreliveOddViewModel, always passing false as the second flag.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

internal object BetItemToPreLiveUiOdds : (BetItem?) -> PreliveOddViewModel {
    override fun invoke(item: BetItem?): PreliveOddViewModel =
        PreliveOddViewModel(item, false)

}
