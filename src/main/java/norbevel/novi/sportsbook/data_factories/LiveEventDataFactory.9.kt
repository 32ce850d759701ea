package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.DartsGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore

/**
 * Returns the snooker header when liveData is snooker live data, otherwise the generic header.
 * Missing competitor image ids fall back to 0 before the URL is built, so getImageUrl never
 * receives null.
 */
internal fun EventMarketViewModel.getSnookerHeaderModel(): IEventHeaderModel {
    return when (liveData) {
        is SnookerGameLiveDataModel -> {
            // The explicit cast is needed because liveData is read through the receiver, so the
            // `is` check in the when does not smart-cast it.
            val model = (liveData as SnookerGameLiveDataModel)
            LiveSnookerHeaderModel(
                headerTitle = getLeague(),
                headerSubtitle = getHomeAwayCompetitors(),
                tooltipText = getTooltipText(),
                matchPreviousSets = createPreviousFrameScores(model),
                score = model.getCurrentScore(),
                hasOverflow = hasNotificationList,
                headerType = EventHeaderType.SNOOKER,
                isLive = model.isInPlay ?: false,
                regionFlagUrl = SportsUtils.getImageUrl(regionImageId),
                status = model.phaseCaption,
                profileImageHomeUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                profileImageAwayUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                hasHomeBall = model.ballPosition == BallPosition.HOME,
            )
        }

        else -> EventHeaderModel(
            headerTitle = getLeague(),
            headerSubtitle = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasOverflow = hasNotificationList,
            regionImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            teamImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            teamImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            profileImage2Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        )
    }
}

/**
 * Builds one row per snooker frame, labelled from 1 (index 0 becomes "1"), followed by a totals
 * row. A null model or null frameScores gives an empty list with no totals row. A null frame entry
 * shows "null" for both scores.
 */
private fun createPreviousFrameScores(model: SnookerGameLiveDataModel?) = ((model?.frameScores?.mapIndexed{
        index, snookerGameInningScoreInfo ->
    GameSingleMatchPreviousSets(
        (index + 1).toString(),
        setSnookerFrameWinner(snookerGameInningScoreInfo),
        snookerGameInningScoreInfo?.homeScore.toString(),
        snookerGameInningScoreInfo?.awayScore.toString(),
        false
    )
} ?: arrayListOf()) as ArrayList<GameSingleMatchPreviousSets>).apply {
    // Closing entry with the frames won by each side
    if(!model?.frameScores.isNullOrEmpty()) {
        // The totals row is labelled "S", flagged true, and always PENDING. Its scores are
        // homeFrames and awayFrames, so with three frames played the list holds four entries.
        add(
            GameSingleMatchPreviousSets(
                "S",
                SetWinner.PENDING,
                model?.homeFrames.toString(),
                model?.awayFrames.toString(),
                true
            )
        )
    }
}

/**
 * The safe cast makes model null for any other live data type, so the when falls through to the
 * generic header. Inside the darts branch model is smart-cast to non-null.
 */
internal fun EventMarketViewModel.getDartsHeaderModel(): IEventHeaderModel {
    // Both competitor cards show the last entry of setScores, which is taken as the current set.
    // With no set scores the score text becomes "null" and legsTotal is null. Names come from the
    // first entry of each team score list, falling back to an empty string.
    return when (val model = liveData as? DartsGameLiveDataModel) {
        is DartsGameLiveDataModel -> LiveEventDartsHeaderModel(
            headerTitle = getLeague(),
            headerSubtitle = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            scoreHome = GameCompetitor(
                competitorName = model.teamHomeScore.firstOrNull() ?: "",
                shortName = model.teamHomeScore.firstOrNull() ?: "",
                model.setScores?.lastOrNull()?.player1Score.toString(),
                hasBall = model.ballPosition == BallPosition.HOME,
                legsTotal = model.setScores?.lastOrNull()?.player1Score
            ),
            scoreAway = GameCompetitor(
                competitorName = model.teamAwayScore.firstOrNull() ?: "",
                shortName = model.teamAwayScore.firstOrNull() ?: "",
                model.setScores?.lastOrNull()?.player2Score.toString(),
                hasBall = model.ballPosition == BallPosition.AWAY,
                legsTotal = model.setScores?.lastOrNull()?.player2Score
            ),
            headerType = EventHeaderType.DARTS,
            hasOverflow = hasNotificationList,
            status = model.phaseCaption,
            regionFlagUrl = SportsUtils.getImageUrl(regionImageId),
            profileImageHomeUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            profileImageAwayUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
        )
        else -> {
            // The generic header puts the home image id in regionImageId and the away id in
            // teamImageId, and this matches the snooker fallback.
            EventHeaderModel(
                headerTitle = getLeague(),
                headerSubtitle = getHomeAwayCompetitors(),
                tooltipText = getTooltipText(),
                hasOverflow = hasNotificationList,
                regionImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                teamImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                teamImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                profileImage2Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            )
        }
    }
}
