package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsComponent
import norbevel.novi.sportsbook.utils.delegates.PlayersPosition
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.specialCompetition.HeaderStatistics
import novi.norbevel.library.sportsbook.response.specialCompetition.PlayerStatisticsModel

/**
 * Every missing field falls back to an empty string, -1 image id or empty string resource, so only
 * the league model can end up null.
 */
fun PlayerStatisticsModel.toHeaderModel() = PlayerStatisticsHeaderModel(
    playerName = playerCaption ?: "",
    playerNationalTeamImageUrl = SportsUtils.getImageUrl(participatingTeams?.firstOrNull()?.imageId ?: -1),
    playerLeagueTeamImageUrl = SportsUtils.getImageUrl(participatingTeams?.secondOrNull()?.imageId ?: -1),
    playerPosition = position?.toPlayerFieldPosition()?.first ?: R.string.empty,
    playerAge = age?.toString().orEmpty(),
    jerseyNumber = jerseyNumber?.toString().orEmpty(),
    jerseyNumberColorCode = jerseyColorCode.toJerseyColor(),
    jerseyImage = SportsUtils.getImageUrl(jerseyBackImageId ?: -1),
    playerStatisticsLeagueViewModel = headerCompactStatistics?.toPlayerStatisticsLeagueModel()
)

/**
 * Null counts become 0, and a null stats list yields an empty component list.
 */
fun HeaderStatistics.toPlayerStatisticsLeagueModel() = PlayerStatisticsLeagueModel(
    leagueLogo = SportsUtils.getImageUrl(competitionHistoryImageId ?: -1),
    leagueCaption = competitionHistoryCaption ?: "",
    matchesParticipated = matchesPlayed ?: 0,
    participationTotalDuration = totalMinutesPlayed ?: 0,
    listOfStatisticComponents = stats?.map {
        // Only the "CARDS" stat is highlighted, and child rows show only when at least one match
        // was played.
        TeamStatisticsComponent(
            highlighted = it.sysname == "CARDS",
            header = it.sysname,
            value = it.value?.roundAndRemoveExtra0().orEmpty(),
            subHeader = it.descriptionSysname.orEmpty(),
            childVisibility = (matchesPlayed ?: 0).isGreaterThan(
                0
            )
        )
    }.orEmpty()
)

/**
 * Returns null both for Unknown and for any code not listed; otherwise the pair is singular then
 * plural string resource.
 */
fun Int.toPlayerFieldPosition() = mapOf<Int, Pair<Int, Int>?>(
    PlayersPosition.Unknown.value to null,
    PlayersPosition.GoalKeeper.value to Pair(
        R.string.playerPositionGoalkeeper,
        R.string.playerPositionGoalkeepers
    ),
    PlayersPosition.Defender.value to Pair(
        R.string.playerPositionDefender,
        R.string.playerPositionDefenders
    ),
    PlayersPosition.Midfielder.value to Pair(
        R.string.playerPositionMidfielder,
        R.string.playerPositionMidfielders
    ),
    PlayersPosition.Attacker.value to Pair(
        R.string.playerPositionAttacker,
        R.string.playerPositionAttackers
    ),
)[this]
