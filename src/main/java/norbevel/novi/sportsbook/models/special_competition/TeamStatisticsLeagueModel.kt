/*
 * Describes one league block of team statistics: an optional logo, a caption, an integer matches
 * caption and its components.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TeamStatisticsLeagueModel(val leagueLogo: String?,
                                     val leagueCaption: String,
                                     val entriesOnlyForPlayers: String? = null,
                                     val numberOfMatchesCaption: Int,
                                     val listOfComponents: List<TeamStatisticsComponent>)
