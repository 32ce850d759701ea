/*
 * Open model for one competition event entry, holding its markets, market tags and streaming data.
 * The fields default to empty values or -1.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem

open class CompetitionEventsBetViewItemModel : GenericEventsBetViewItemModel() {

    /**
     * These are declared nullable but start as non-null defaults.
     */
    val liveStreamingCountries: String? = ""
    val sportradarMatchId: Int? = -1
    val marketTags: List<MarketTagItem> = listOf()
    val markets: List<EventsMarketOddsModel> = listOf()

    /**
     * This and the two properties below have private setters, so only this class can reassign
     * them.
     */
    var metadata: MetaDataItem? = null
        private set

    var providers: Providers? = null
        private set

    var supportsActions: Boolean = false
        private set

}
