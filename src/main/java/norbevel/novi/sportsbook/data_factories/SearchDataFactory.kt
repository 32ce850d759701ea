/*
 * Builds lists of Game models from search results, and from highlight markets nested through bet
 * views and their items. Null entries at any level are skipped, and only search-result conversion
 * catches failures while building a Game.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.models.LocalModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

class SearchDataFactory {
    fun convert(array: List<SearchResult?>): List<LocalModel> {
        // An empty input returns an empty list right away; the loop alone would give the same
        // result.
        if (array.count() == 0) {
            return listOf()
        }

        val games = mutableListOf<LocalModel>()

        array.forEach {
            if (it != null) {
                // A result whose Game constructor throws is reported to ErrorTracker under the
                // SearchResult class name and then dropped, so three results with one bad one
                // yield two models.
                try {
                    val game = Game(it)
                    games.add(game)
                } catch (e: Exception) {
                    val title = SearchResult::class.java.simpleName

                    ErrorTracker.show(title, exception = e)
                }
            }
        }

        return games
    }

    fun convertHighLight(array: List<HighlightsMarketViewModel?>?): List<LocalModel> {
        val gameModels: MutableList<LocalModel> = mutableListOf()
        // Each non-null item becomes a Game captioned as region, a dash, then competition, tagged
        // with its bet view's key; a null list at any level adds nothing.
        array?.forEach { highlightMarketArray ->
            highlightMarketArray?.betViews?.forEach { betView ->
                betView?.items?.forEach { responseGame ->
                    responseGame?.let { responseEn ->
                        val secondaryText =
                            responseEn.regionCaption + " - " + responseEn.competitionCaption
                        gameModels.add(
                            Game(
                                responseEn,
                                secondaryText,
                                betView.betViewKey
                            )
                        )
                    }
                }
            }
        }

        return gameModels
    }
}
