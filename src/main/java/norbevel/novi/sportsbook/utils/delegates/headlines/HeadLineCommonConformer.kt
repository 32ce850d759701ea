/*
 * Contract for turning one headline event into list rows: handleHeadlines takes the event plus a
 * live and a pre-live odds mapper, and returns a function that transforms a mutable item list.
 */
package norbevel.novi.sportsbook.utils.delegates.headlines

import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

interface HeadLineCommonConformer {
    fun handleHeadlines(
        headlinesBetViewModel: HeadlinesBetViewModel,
        betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
        betItemToOddsTransformationPreLiveUi: (BetItem) -> PreliveOddViewModel
    ): (MutableList<Any>) -> MutableList<Any>
}
