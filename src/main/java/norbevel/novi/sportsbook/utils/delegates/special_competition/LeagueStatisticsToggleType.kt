/*
 * Lists the statistics the league table column can switch between.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

enum class LeagueStatisticsToggleType {
	MATCHES, WDL, FORM, POINTS
}
