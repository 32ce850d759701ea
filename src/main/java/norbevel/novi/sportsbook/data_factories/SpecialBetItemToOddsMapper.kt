/*
 * Wraps a possibly null BetItem in a SpecialLiveOddViewModel; as a stateless singleton it can be
 * passed directly as a mapping function.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

object SpecialBetItemToOddsMapper : (BetItem?) -> SpecialLiveOddViewModel {
    override fun invoke(betItem: BetItem?) = SpecialLiveOddViewModel(
        betItem,
    )
}
