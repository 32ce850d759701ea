/*
 * Open bet view item for promotions, adding context, market view, location, streaming, market,
 * text and image fields.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

open class PromotionsBetViewModel : GenericEventsBetViewItemModel() {
    /**
     * Each field is a read-only default: -1 for ids, empty text or empty lists.
     */
    val betContextId = -1
    val startTimeCaption = ""
    val marketViewId = -1
    val marketViewGroupId = -1
    val pathLocations = emptyList<MarketViewLocationPathItem>()
    val liveStreamingCountries = ""
    val sportradarMatchId: Int? = -1
    val markets = emptyList<EventsMarketOddsModel>()
    val text = ""
    val imageId = -1
}
