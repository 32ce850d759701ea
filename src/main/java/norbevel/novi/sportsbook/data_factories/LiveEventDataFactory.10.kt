package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventWaterPoloHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayScores
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.PhaseSysname
import norbevel.novi.sportsbook.utils.extensions.TypeSysName

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.SnookerGameFrameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.WaterPoloLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

private fun EventMarketViewModel.getWaterPoloHeaderModel(
    maxQuarters: Int,
    getQuarterLabel: (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int>,
    getIsQuarterLabelBold: (Int) -> Boolean?
): IEventHeaderModel {

    // Only the first maxQuarters phases are shown; a phase with both scores at -1 is not played yet
    val setGames = (liveData as? WaterPoloLiveDataModel)?.phaseScores?.mapIndexedNotNull { index, phaseScore ->
        if (index >= maxQuarters) {
            // Returning null drops the phase, so the list holds at most maxQuarters entries and
            // indexes past it never reach getQuarterLabel.
            return@mapIndexedNotNull null
        }

        // The label is computed from the index and the raw phase, including a null one, before
        // deciding how the scores are shown.
        val quarterNameInfo = getQuarterLabel(Pair(index, phaseScore))
        // A null phase still counts as played and shows "0"-"0"; only a present phase whose home
        // and away scores are both -1 gets dashes, so one real score of -1 still prints
        // numerically.
        if (phaseScore == null || (phaseScore.awayScore != -1 || phaseScore.homeScore != -1)) {
            GameSingleMatchPreviousSets(
                null,
                winner = SetWinner.PENDING,
                homeScore = phaseScore?.homeScore?.toString() ?: "0",
                awayScore = phaseScore?.awayScore?.toString() ?: "0",
                phaseLabel = getIsQuarterLabelBold(index),
                scoreLabel = quarterNameInfo
            )
        } else {
            GameSingleMatchPreviousSets(
                null,
                winner = SetWinner.PENDING,
                homeScore = "-",
                awayScore = "-",
                phaseLabel = getIsQuarterLabelBold(index),
                scoreLabel = quarterNameInfo
            )
        }
    }

    // Read once so infoPhase and elapsed describe the same moment.
    val elapsed = this.liveData.getElapsedDate()

    // A missing competitor image id falls back to 0 for both the resource id and the URL lookup.
    return LiveEventWaterPoloHeaderModel(
        league = this.getLeague(),
        liveCaptions = this.getHomeAwayCompetitors(),
        tooltipTexts = getTooltipText(),
        scores = getHomeAwayScores(),
        gameType = liveData?.gameType,
        gameInfo = liveData?.gameInfo,
        additionalInfo = null,
        hasNotificationList = this.hasNotificationList,
        competitor1ImageResId = this.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
        competitor2ImageResId = this.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
        competitor1ImageUrl = SportsUtils.getImageUrl(this.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
        competitor2ImageUrl = SportsUtils.getImageUrl(this.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
        regionImageUrl = SportsUtils.getImageUrl(this.regionImageId),
        isLive = this.liveData?.isLive == true,
        isInPlayPaused = liveData?.isInPlayPaused,
        isInterrupted = liveData?.isInterrupted,
        isInPlay = liveData?.isInPlay,
        quarterHeadings = setGames,
        timeAccelerationFactor = this.liveData?.timeAccelerationFactor,
        ballPosition = liveData?.ballPosition,
        infoPhase = "${liveData?.phaseCaption}-${getElapsedAsString(elapsed)}",
        elapsed = elapsed,
        penaltiesStatusInfo = liveData?.getPenaltiesStatusInfo(),
    )
}

fun GenericEventLiveData.getPenaltiesStatusInfo(): PenaltyStatusInfo {
    // Only the first END_OF_NORMAL_TIME timeline entry is used; with no timeline or no such entry
    // both full-time captions are null.
    val halfTimeCaptions = this.timeline?.firstOrNull { it.type == TypeSysName.END_OF_NORMAL_TIME.value }?.captions

    return PenaltyStatusInfo(
        isCurrentlyInPenaltyPhase = this.phaseSysname.isCurrentlyInPenalties(),
        ftCaption1 = halfTimeCaptions?.firstOrNull(),
        ftCaption2 = halfTimeCaptions?.secondOrNull(),
        ftCaptionLabel = R.string.full_time_caption
    )
}

/**
 * A null phase never counts as penalties, since it cannot equal the water polo penalties sysname.
 */
fun String?.isCurrentlyInPenalties(): Boolean =
    this == PhaseSysname.waterPoloPenalties.value


private fun setSnookerFrameWinner(snookerGameInningScoreInfo: SnookerGameFrameScoreInfo?): SetWinner {
    // A missing frame scores -1 on both sides, which compares equal and yields PENDING.
    val homeScore = snookerGameInningScoreInfo?.homeScore ?: -1
    val awayScore = snookerGameInningScoreInfo?.awayScore ?: -1
    // Any tie, including 0-0 or both missing, stays PENDING rather than naming a winner.
    return when {
        homeScore > awayScore -> SetWinner.HOME
        homeScore < awayScore -> SetWinner.AWAY
        else -> SetWinner.PENDING
    }
}
