/*
 * Wraps a possibly null BetItem in a PreliveOddViewModel, passing the constructor flag through as
 * isSingleExactScore for every item mapped.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

class BetItemToOddsMapper(private val isSinge: Boolean): (BetItem?) -> PreliveOddViewModel {
    override fun invoke(betItem: BetItem?) = PreliveOddViewModel(
        betItem,
        isSingleExactScore = isSinge,
    )
}
