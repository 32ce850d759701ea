/*
 * Open view model that pairs competition event items with market captions. Both lists are
 * read-only and default to empty.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

open class CompetitionEventsBetViewModel : GenericBetViewModel() {
    val marketCaptions: List<GenericEventMarketCaptionsModel> = listOf()
    val items: List<CompetitionEventsBetViewItemModel> = listOf()
}
