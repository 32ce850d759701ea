/*
 * Wraps a bet item, which may be null, in a LiveInHeadLinesOddViewModel; the item goes straight to
 * that view model's constructor, null included.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.BetItem

internal object LiveHeadlinesBetItemOddsTransformation : Lambda<LiveInHeadLinesOddViewModel>(1), (BetItem?) -> LiveInHeadLinesOddViewModel {
    override fun invoke(item: BetItem?): LiveInHeadLinesOddViewModel = LiveInHeadLinesOddViewModel(item)
}
