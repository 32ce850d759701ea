/*
 * Turns a cached team-statistics response into display rows for the selected statistics tab, and
 * builds the tab strip itself. fetchHorizontalRecyclerData marks a tab as selected by comparing
 * enum names with the given string. fetchDataForEachSelectedTab uses the same string to send the
 * response to one of three parsers, each of which hands row building to a lazily created
 * conformer. A missing response section or an unknown tab name gives an empty list, never null.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformer
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformerImplementation
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class SpecialStatsDataFactory {

    /**
     * Created on first use, then reused for every parse call on this instance.
     */
    private val specialUiStatsConformer: SpecialUiStatsConformer by lazy {
        SpecialUiStatsConformerImplementation()
    }

    /**
     * selectedTabEnum must equal a constant's name exactly, e.g. "PLAYERS"; "MARKETS", "STANDINGS"
     * or any other string falls through to the empty list.
     */
    fun fetchDataForEachSelectedTab(selectedTabEnum: String, cashedData: OptaTeamStatisticsModel): List<Any> {
       when(selectedTabEnum) {
           StatisticsMarketsSysNames.STATISTICS.name -> {
               return parseResponseForStats(cashedData) ?: emptyList()
           }
           StatisticsMarketsSysNames.PLAYERS.name -> {
               return parseResponseForExcel(cashedData) ?: emptyList()
           }
           StatisticsMarketsSysNames.FORMMATCHEDCARDSVIEW.name -> {
               return parseResponseForPreviousResults(cashedData) ?: emptyList()
           }
       }
        return emptyList()
    }

    /**
     * Always returns the same three tabs in fixed order, and at most one is selected ("MARKETS"
     * selects none); the results tab's label is R.string.results rather than its enum resource.
     */
    fun fetchHorizontalRecyclerData(selectedTabEnum: String): List<MarketFilterViewModel> {
        return listOf(
            // statistics tab
            MarketFilterViewModel(
                StatisticsMarketsSysNames.STATISTICS.name,
                "",
                StatisticsMarketsSysNames.STATISTICS.name == selectedTabEnum,
                null,
                false,
                StatisticsMarketsSysNames.STATISTICS.resource
            ),
            // players tab
            MarketFilterViewModel(
                StatisticsMarketsSysNames.PLAYERS.name,
                "",
                StatisticsMarketsSysNames.PLAYERS.name == selectedTabEnum,
                null,
                false,
                StatisticsMarketsSysNames.PLAYERS.resource
            ),
            // formMatchedCardsView tab
            MarketFilterViewModel(
                StatisticsMarketsSysNames.FORMMATCHEDCARDSVIEW.name,
                "",
                StatisticsMarketsSysNames.FORMMATCHEDCARDSVIEW.name == selectedTabEnum,
                null,
                false,
                R.string.results
            )
        )
    }

    /**
     * Null when expandedStatistics is absent; atLeastOnAppearance is true only when matchesPlayed
     * is above zero, so a missing header, a missing count or a count of 0 all give false.
     */
    private fun parseResponseForStats(data: OptaTeamStatisticsModel): List<Any>? {
        return data.expandedStatistics?.let {
            specialUiStatsConformer.getStats(
                data = it,
                atLeastOnAppearance = (data.headerStatistics?.matchesPlayed ?: 0).isGreaterThan(0))
        }
    }

    private fun parseResponseForExcel(data: OptaTeamStatisticsModel): List<Any>? {
      // The player list is always shown without its footer, whatever the header's match count.
      return data.playerStatistics?.let { specialUiStatsConformer.getPlayerStats(playerStatistics = it, showFooter = false) }
    }

    /**
     * Null when formMatches is absent, which the caller turns into an empty list.
     */
    private fun parseResponseForPreviousResults(data: OptaTeamStatisticsModel): List<Any>? {
        return data.formMatches?.let { specialUiStatsConformer.getTeamResult(formMatches = it) }
    }
}
