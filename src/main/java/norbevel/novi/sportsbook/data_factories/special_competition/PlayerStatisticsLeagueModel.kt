/*
 * Holds a player's competition summary: logo, caption, matches played, total minutes and the
 * per-stat display components.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsComponent

data class PlayerStatisticsLeagueModel(
    val leagueLogo: String?,
    val leagueCaption: String,
    val matchesParticipated: Int,
    val participationTotalDuration: Int,
    val listOfStatisticComponents: List<TeamStatisticsComponent>
)
