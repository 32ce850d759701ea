/*
 * Wraps a possibly null BetItem in a PreliveOddViewModel, so a null input yields a model whose
 * betItem is null.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sportsbook.internal.models.BetItem

object BetItemToOdds : (BetItem?) -> PreliveOddViewModel {
    override fun invoke(p1: BetItem?): PreliveOddViewModel =
        PreliveOddViewModel(
            betItem = p1,
        )

}
