/*
 * Builds up to three top-game sections of pre-live rows, one for each non-empty list among the
 * page's firstTop, secondTop and thirdTop, always in that order. Each section takes a bet-view key
 * from the list's first entry and looks up the market-tuner captions for that key. It then lets
 * the factory's header and highlight converters append their rows, and ends with a TopGamesModel
 * whose filter carries the key, icon, title and location id. The same mutable list passes through
 * every step and is returned.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import kotlin.jvm.internal.Lambda

internal class ConvertPreLiveTopGames(private val page: PreLivePage,
                                                        private val factory: PreLiveDataFactory,
                                                        private val betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?) :
        Lambda<MutableList<Any>>(1), (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(it: MutableList<Any>): MutableList<Any> {
        if (page.firstTop.isNotEmpty()) {

            // The key comes only from the first entry, and the whole list shares it for the market
            // lookup, icon and title.
            val betViewKey = factory
                    .filterPageToBetViewKey(page.firstTop.firstOrNull())

            // Null when no tuner map was given or the map has no entry for this key; that null is
            // passed unchanged to both converters.
            val markets = betViewKeyTunerMarkets
                    ?.get(betViewKey)

            // Header rows go in before highlight rows, and the TopGamesModel comes after both, so
            // the filter row closes the section.
            factory
                    .convertSportHeader(page.firstTop, markets)
                    .invoke(it)

            factory
                    .convertHighLight(page.firstTop, markets)
                    .invoke(it)

            // Follows first entry, first bet view, first item; any missing or null link ends the
            // chain, and the code falls back to 0.
            val hLocationId = page.firstTop
                    .firstOrNull()
                    ?.betViews
                    ?.firstOrNull()
                    ?.items
                    ?.firstOrNull()
                    ?.competitionRootLocationId
                    ?: 0

            val title = factory
                    .matchingPopularToMarketViewGroup(betViewKey)

            val image = SharedSportBookRepository.getFilterIcon(betViewKey)

            val filterModel = FilterModel(
                    code = hLocationId,
                    tag = betViewKey,
                    icon = image,
                    path = title,
                    sysname = betViewKey)

            it.add(TopGamesModel(filterModel))

        }

        // Repeats the first section's steps with secondTop; it runs on its own, so an empty
        // firstTop does not skip it.
        if (page.secondTop.isNotEmpty()) {

            val betViewKey = factory
                    .filterPageToBetViewKey(page.secondTop.firstOrNull())

            val markets = betViewKeyTunerMarkets
                    ?.get(betViewKey)

            factory
                    .convertSportHeader(page.secondTop, markets)
                    .invoke(it)

            factory
                    .convertHighLight(page.secondTop, markets)
                    .invoke(it)

            val hLocationId = page.secondTop
                    .firstOrNull()
                    ?.betViews
                    ?.firstOrNull()
                    ?.items
                    ?.firstOrNull()
                    ?.competitionRootLocationId
                    ?: 0

            val title = factory
                    .matchingPopularToMarketViewGroup(betViewKey)

            val image = SharedSportBookRepository.getFilterIcon(betViewKey)

            val filterModel = FilterModel(
                    code = hLocationId,
                    tag = betViewKey,
                    icon = image,
                    path = title,
                    sysname = betViewKey)

            it.add(TopGamesModel(filterModel))

        }

        // Same steps as the first section, applied to thirdTop.
        if (page.thirdTop.isNotEmpty()) {

            val betViewKey = factory
                    .filterPageToBetViewKey(page.thirdTop.firstOrNull())

            val markets = betViewKeyTunerMarkets
                    ?.get(betViewKey)

            factory
                    .convertSportHeader(page.thirdTop, markets)
                    .invoke(it)

            factory
                    .convertHighLight(page.thirdTop, markets)
                    .invoke(it)

            val hLocationId = page.thirdTop
                    .firstOrNull()
                    ?.betViews
                    ?.firstOrNull()
                    ?.items
                    ?.firstOrNull()
                    ?.competitionRootLocationId
                    ?: 0

            val title = factory
                    .matchingPopularToMarketViewGroup(betViewKey)

            val image = SharedSportBookRepository.getFilterIcon(betViewKey)

            // The named arguments list sysname before icon and path here; the values are the same
            // as in the other sections.
            val filterModel = FilterModel(
                    code = hLocationId,
                    tag = betViewKey,
                    sysname = betViewKey,
                    icon = image,
                    path = title)

            it.add(TopGamesModel(filterModel))

        }

        return it

    }
}
