/*
 * Holds the lists for the pre-live page: headlines, promotions, up to three top-bets lists and a
 * live list, each filled by insertData from one page of loaded models. The incoming page number is
 * matched against group ids in settings, and the class passed in must equal the list's model class
 * or the call stores nothing. Each call replaces the matched list with the models that pass the
 * cast, after calcCompositeId runs on each of them, and isEmpty checks five of the six lists.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

open class PreLivePage(
    var settings: PrelivePageSettings
) : BasePage() {

    open var headLines: List<HeadlinesMarketViewModel> = listOf()
        internal set

    open var matchZeroOdds: List<PromotionsMarketViewModel> = listOf()
        internal set

    open var firstTop: List<HighlightsMarketViewModel> = listOf()
        internal set

    open var secondTop: List<HighlightsMarketViewModel> = listOf()
        internal set

    open var thirdTop: List<HighlightsMarketViewModel> = listOf()
        internal set

    var hotNow: List<LiveEventsInPlayMarketViewModel> = listOf()
        internal set

    override fun <T> insertData(page: Int, value: List<T>, className: T) {
        when (page) {
            settings.headlinesGroupId -> when (className) {
                HeadlinesMarketViewModel::class.java -> headLines =
                    value.mapNotNull { (it as? HeadlinesMarketViewModel)?.apply { calcCompositeId() } }
            }

            settings.matchZeroOddsKeyGroupId -> when (className) {
                PromotionsMarketViewModel::class.java -> matchZeroOdds =
                    value.mapNotNull { (it as? PromotionsMarketViewModel)?.apply { calcCompositeId() } }
            }

            // The three top-bets branches take their ids by position in topBetsGroupIds, using 0
            // when the lookup gives null; with ids [7], page 7 fills firstTop and page 0 matches
            // the secondTop branch unless an earlier branch also has id 0.
            settings.topBetsGroupIds.firstOrNull() ?: 0 -> when (className) {
                HighlightsMarketViewModel::class.java -> firstTop =
                    value.mapNotNull { (it as? HighlightsMarketViewModel)?.apply { calcCompositeId() } }
            }

            settings.topBetsGroupIds.secondOrNull() ?: 0 -> when (className) {
                HighlightsMarketViewModel::class.java -> secondTop =
                    value.mapNotNull { (it as? HighlightsMarketViewModel)?.apply { calcCompositeId() } }
            }

            settings.topBetsGroupIds.getIndexOrNull(2) ?: 0 -> when (className) {
                HighlightsMarketViewModel::class.java -> thirdTop =
                    value.mapNotNull { (it as? HighlightsMarketViewModel)?.apply { calcCompositeId() } }
            }

            settings.homeLiveInPlayGroupId -> when (className) {
                LiveEventsInPlayMarketViewModel::class.java -> hotNow =
                    value.mapNotNull { (it as? LiveEventsInPlayMarketViewModel)?.apply { calcCompositeId() } }
            }
        }
    }

    /**
     * hotNow is not part of this check, so a page holding only live events still counts as empty.
     */
    val isEmpty get() = headLines.isEmpty() && matchZeroOdds.isEmpty() && firstTop.isEmpty() && secondTop.isEmpty() && thirdTop.isEmpty()
}
