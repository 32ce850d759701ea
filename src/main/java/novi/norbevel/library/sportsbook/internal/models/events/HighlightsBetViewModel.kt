/*
 * Pairs the market captions of a highlights bet view with its item models; both lists default to
 * empty.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class HighlightsBetViewModel(
    val marketCaptions: List<GenericEventMarketCaptionsModel> = listOf(),
    val items: List<HighlightsBetViewItemModel> = listOf()
) : GenericBetViewModel()
