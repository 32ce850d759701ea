/*
 * Builds the row model for one team in a special-competition stage table, covering group, league
 * and knockout rows. Each secondary constructor starts from the all-default primary constructor.
 * It then fills in the flag URL, the caption, the points or ranking text, the odd view model and
 * the team id. It also picks the StageResultItemConformer variant that matches the stage kind and
 * whether the stage is still running. Any field a constructor does not set keeps its primary
 * default, so ranking, points, betItemModel or showHint may stay null or false depending on the
 * path.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelSpecialCompetitionGames
import norbevel.novi.sportsbook.utils.delegates.special_competition.GroupStageCompletedConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.GroupStagePlayingNowConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.KnockoutCompletedConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.KnockoutPlayingNowConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.LeagueStageConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.isQualified
import norbevel.novi.sportsbook.utils.delegates.special_competition.StageResultItemConformer
import norbevel.novi.sportsbook.utils.delegates.special_competition.StatisticsResultsWrapper
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionBetViewModel
import novi.norbevel.library.sportsbook.response.CompetitionTeam
import novi.norbevel.library.sportsbook.response.CompetitionTeamActual

data class CompetitionStageResultBinderModel(var stageResultConformer:StageResultItemConformer? = null,
                                             var stageResultFlag: String? = null,
                                             var stageResultCompetitor: String? = null,
                                             var stageResultRanking: String? = null,
                                             var stageResultPoints: String? = null,
                                             var betItemModel: OddViewModel? = null,
                                             var teamId: Int? = null,
                                             var showHint: Boolean = false) {

    // Group stage team; its odd stays available only while the stage is active
    constructor(currentStageActive: Boolean?,
                team: CompetitionTeam,
                betView: CompetitionBetViewModel?,
                showHint: Boolean) : this() {
        // A null stage state counts as inactive, the same as false.
        val isActive = currentStageActive == true

        // The third item is shown only when bet data exists, and only in the playing-now variant.
        stageResultConformer = if (isActive) {
            GroupStagePlayingNowConformerImpl(thirdItemVisibility = betView != null)
        } else {
            GroupStageCompletedConformerImpl()
        }

        // A missing imageId is passed as 0 rather than skipped, so a URL is always built.
        stageResultFlag = SportsUtils.getImageUrl(team.imageId ?: 0)
        stageResultCompetitor = team.caption ?: ""
        // Takes the first stat whose sysname is "POINTS" and formats its value. It falls back to
        // an empty string when stats, the match or the value is missing.
        stageResultPoints = team.stats?.firstOrNull { it.sysname == "POINTS" }?.value?.roundAndRemoveExtra0()
                ?: ""

        // Finds the bet item whose code equals the team's betCode. While the stage is inactive, a
        // copy with isAvailable forced to false is used. When nothing matches, a default BetItem()
        // is used so the odd view always gets an item.
        val corespondingBetItem = betView?.betItems
                ?.firstOrNull { it.code == team.betCode }
                ?.run { copy(isAvailable = if (isActive) isAvailable else false) }
                ?: BetItem()
        betItemModel = PreliveOddViewModelSpecialCompetitionGames(corespondingBetItem)

        teamId = team.teamId

        this.showHint = showHint
    }

    // Knockout team shown without odds
    constructor(team: CompetitionTeamActual?) : this() {
        // No odds are built here, so betItemModel stays null and the third item is hidden.
        stageResultConformer = KnockoutPlayingNowConformerImpl(thirdItemVisibility = false)

        stageResultFlag = SportsUtils.getImageUrl(team?.imageId ?: 0)
        stageResultCompetitor = team?.caption ?: ""
        // Points are blank, and ranking stays at its null default.
        stageResultPoints = ""
        teamId = team?.teamId
    }

    // League stage ranking item
    constructor(ranking: String?,
                team: CompetitionTeam,
                betView: CompetitionBetViewModel?,
                statisticsData: StatisticsResultsWrapper?) : this() {

        // The league row shows a ranking and statistics instead of points, so stageResultPoints
        // stays null.
        stageResultConformer = LeagueStageConformerImpl(thirdItemVisibility = betView != null,
                statisticsData = statisticsData)

        stageResultFlag = SportsUtils.getImageUrl(team.imageId ?: 0)
        stageResultCompetitor = team.caption ?: ""

        // Unlike the group-stage constructor, availability is not overridden here; the matched
        // item is used as it is.
        val corespondingBetItem = betView?.betItems
                ?.firstOrNull { it.code == team.betCode }
                ?: BetItem()
        betItemModel = PreliveOddViewModelSpecialCompetitionGames(corespondingBetItem)

        teamId = team.teamId
        stageResultRanking = ranking ?: ""
    }

    // Knockout team with its odd; a known result marks the match as completed
    constructor(stageItemResult: Int?,
                betItem: BetItem?,
                team: CompetitionTeamActual?,
                isHomeTeam: Boolean) : this() {

        // A null result means the match is still playing, and the odd is shown. Any non-null
        // result marks the match as completed. Qualification is derived from that result together
        // with whether this team is the home side.
        stageResultConformer = when (stageItemResult) {
            null -> KnockoutPlayingNowConformerImpl(thirdItemVisibility = true)
            else -> KnockoutCompletedConformerImpl(isQualified = stageItemResult.isQualified(isHomeTeam))
        }

        stageResultFlag = SportsUtils.getImageUrl(team?.imageId ?: 0)
        stageResultCompetitor = team?.caption ?: ""
        // Knockout rows show the "GOALS" stat in the points slot, with an empty string when it is
        // absent.
        stageResultPoints = team?.stats
                ?.firstOrNull { it.sysname == "GOALS" }
                ?.value?.roundAndRemoveExtra0()
                ?: ""

        // Here betItem may be null and is passed on directly, without the BetItem() fallback used
        // by the other constructors.
        betItemModel = PreliveOddViewModelSpecialCompetitionGames(betItem)

        teamId = team?.teamId
    }

}
