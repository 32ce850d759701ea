/*
 * Wraps a nullable bet item in a LiveOddViewModel, passing along the isSinge flag fixed at
 * construction.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import novi.norbevel.library.sportsbook.internal.models.BetItem

class BetItemToOddsTransformation(val isSinge: Boolean) : (BetItem?) -> LiveOddViewModel {
    override fun invoke(p: BetItem?) = LiveOddViewModel(p, isSinge)
}
