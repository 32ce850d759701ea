/*
 * Wraps a possibly null BetItem in a PreliveOddViewModel, forwarding the boolean fixed when this
 * converter was constructed.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

internal class BetItemToOdds(private val isSinge: Boolean) : (BetItem?) -> PreliveOddViewModel {
    override fun invoke(item: BetItem?): PreliveOddViewModel =
        PreliveOddViewModel(item, isSinge)

}
