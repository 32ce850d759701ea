/*
 * Holds two nullable integer id lists for event and competition history bet contexts.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class StatisticsMarkets (val type: String?, val sysname: String?, val eventHistoryBetContextIds: List<Int>?, val competitionHistoryBetContextIds: List<Int>?)
