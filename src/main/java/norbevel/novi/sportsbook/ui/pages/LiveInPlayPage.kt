/*
 * Holds the four lists shown on the live page, each filled by insertData from one page of loaded
 * models. The page number is matched against the group ids in settings to pick a list, and the
 * class passed in must equal that list's model class or nothing is stored. Each call replaces the
 * chosen list whole, and calcCompositeId is run on each stored model first.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.internal.models.LiveInPlayPageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsHighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

class LiveInPlayPage(val settings: LiveInPlayPageSettings) : BasePage() {
    var headLines: List<HeadlinesMarketViewModel> = listOf()
        internal set
    var matchZeroOdds: List<PromotionsMarketViewModel> = listOf()
        internal set

    var hotNow: List<LiveEventsHighlightsMarketViewModel> = listOf()
        internal set

    var liveEvents: List<LiveEventsInPlayMarketViewModel> = listOf()
        internal set

    /**
     * Kotlin's when takes the first branch whose group id equals page, so if two settings ids are
     * equal only the earlier list is filled; a page matching no id leaves every list unchanged.
     */
    override fun <T> insertData(page: Int, value: List<T>, className: T) {
        when (page) {
            settings.headlinesGroupId -> when (className) {
                // mapNotNull drops elements that fail the cast, and apply hands back the same
                // model after calcCompositeId has run on it.
                HeadlinesMarketViewModel::class.java -> headLines =
                    value.mapNotNull { (it as? HeadlinesMarketViewModel)?.apply { calcCompositeId() } }
            }
            settings.matchZeroOddsKeyGroupId -> when (className) {
                PromotionsMarketViewModel::class.java -> {
                    this.matchZeroOdds =
                        value.mapNotNull { (it as? PromotionsMarketViewModel)?.apply { calcCompositeId() } }
                }
            }
            settings.hotNowGroupId -> when (className) {
                LiveEventsHighlightsMarketViewModel::class.java -> {
                    hotNow = value.mapNotNull {
                        (it as? LiveEventsHighlightsMarketViewModel)?.apply {
                            calcCompositeId()
                        }
                    }
                }
            }
            settings.liveEventsInPlayGroupId -> when (className) {
                LiveEventsInPlayMarketViewModel::class.java -> liveEvents =
                    value.mapNotNull { (it as? LiveEventsInPlayMarketViewModel)?.apply { calcCompositeId() } }
            }
        }
    }
}
