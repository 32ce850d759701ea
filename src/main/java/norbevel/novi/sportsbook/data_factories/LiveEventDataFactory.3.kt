package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getTooltipText

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.HandballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.getHalfTimeScore
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

private fun IceHockeyGameLiveDataModel?.createPreviousPeriodsScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    // Every period except the last becomes a finished row. The last period is handled below, so
    // that only it can be marked live. A home score of -1 marks a period with no result yet, and
    // its row shows "-" for both sides. The pair holds the 1-based period number, so index 0 is
    // shown as period 1.
    val periods = this?.periodScores?.dropLast(1)?.mapIndexed { index, score ->
        val pending = score?.homeScore == -1
        GameSingleMatchPreviousSets(
            id = null,
            setWinner = setIceHockeyWinner(pending, score),
            homeCompetitorResult = if (pending) "-" else (score?.homeScore ?: 0).toString(),
            awayCompetitorResult = if (pending) "-" else (score?.awayScore ?: 0).toString(),
            isLive = false,
            pair = false to index + 1
        )
    } as ArrayList<GameSingleMatchPreviousSets>

    // If the last period has no result yet (home score -1), it gets no row at all. Only the
    // earlier periods are returned.
    if (this?.periodScores?.lastOrNull()?.homeScore == -1)
        return periods

    // The last period is added as the live row with the extra-time caption instead of a number.
    // Inserting at periods.size puts it at the end, after the finished periods. A missing score on
    // it is shown as 0.
    periods.add(
        element = GameSingleMatchPreviousSets(
            id = null,
            setWinner = SetWinner.PENDING,
            homeCompetitorResult = (this?.periodScores?.lastOrNull()?.homeScore ?: 0).toString(),
            awayCompetitorResult = (this?.periodScores?.lastOrNull()?.awayScore ?: 0).toString(),
            isLive = true,
            pair = true to R.string.extra_time_caption
        ),
        index = periods.size
    )

    return periods
}

/**
 * A tie gives PENDING, the same as a period with no result, so a drawn period never shows a
 * winner. A null period or a null score counts as 0. For example, 2 to 2 gives PENDING, and null
 * against 1 gives AWAY.
 */
fun setIceHockeyWinner(isPending: Boolean, iceHockeyGameScoreInfo: IceHockeyGamePeriodScoreInfo?) = when {
    isPending -> SetWinner.PENDING
    (iceHockeyGameScoreInfo?.homeScore ?: 0) > (iceHockeyGameScoreInfo?.awayScore ?: 0) -> SetWinner.HOME
    (iceHockeyGameScoreInfo?.homeScore ?: 0) < (iceHockeyGameScoreInfo?.awayScore ?: 0) -> SetWinner.AWAY
    else -> SetWinner.PENDING
}

/**
 * Builds the header for a handball event. The live score header is used only when liveData is a
 * HandballGameLiveDataModel.
 */
internal fun EventMarketViewModel.getHandballHeaderModel(): IEventHeaderModel {
    val handball = liveData as? HandballGameLiveDataModel
    // Any other kind of liveData, or null, falls back to the plain header without score or clock.
    // A missing competitor image id becomes 0 for both the image id and the URL.
    if (handball == null) {
        return EventHeaderModel(
            league = getLeague(),
            eventName = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            live = hasNotificationList,
            homeCompetitorImage = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayCompetitorImage = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeCompetitorImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayCompetitorImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(
                regionImageId
            )
        )
    }
    // The score, the clock and the half-time score all come from the same handball snapshot.
    // isLive is false when the model leaves it null.
    return LiveEventHandballHeaderModel(
        league = getLeague(),
        eventName = getHomeAwayCompetitors(),
        score = with(handball) { getCurrentScore() },
        tooltipText = getTooltipText(),
        live = hasNotificationList,
        stoppageTime = with(handball) { handball.getStoppageTime() },
        elapsedDate = with(handball) { handball.getElapsedDate() },
        inPlayPaused = handball.isInPlayPaused,
        isInterrupted = handball.isInterrupted,
        isInPlay = handball.isInPlay,
        periodCaption = handball.phaseCaption,
        gameType = with(handball) { handball.gameType },
        isLive = with(handball) { handball.isLive ?: false },
        halfTimeScore = with(handball) { handball.getHalfTimeScore() },
        gameInfo = handball.gameInfo,
        regionImageUrl = SportsUtils.getImageUrl(
            regionImageId
        ),
        timeAccelerationFactor = handball.timeAccelerationFactor,
        homeCompetitorImageUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayCompetitorImageUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
        )
    )
}

/**
 * Same as the handball header, but the live header is used only when liveData is an
 * AmericanFootballGameLiveDataModel. Anything else gives the plain header.
 */
internal fun EventMarketViewModel.getAmericanFootballHeaderModel(): IEventHeaderModel {

    val americanFootball = liveData as? AmericanFootballGameLiveDataModel
    if (americanFootball == null) {
        return EventHeaderModel(
            league = getLeague(),
            eventName = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            live = hasNotificationList,
            homeCompetitorImage = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayCompetitorImage = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeCompetitorImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayCompetitorImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(
                regionImageId
            )
        )
    }

    // Each side's points go into the first field of its competitor entry. The other two fields are
    // always "-". The side whose BallPosition matches gets hasService, so at most one side is
    // marked.
    val homeScore = americanFootball.homePoints
    val awayScore = americanFootball.awayPoints

    return LiveEventAmericanFootballHeaderModel(
        league = getLeague(),
        eventName = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        live = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(
            regionImageId
        ),
        homeCompetitorImageUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayCompetitorImageUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
        ),
        isLive = with(americanFootball) { americanFootball.isLive ?: false },
        gameType = with(americanFootball) { americanFootball.gameType },
        elapsedDate = with(americanFootball) { americanFootball.getElapsedDate() },
        stoppageTime = with(americanFootball) { americanFootball.getStoppageTime() },
        periodCaption = americanFootball.phaseCaption,
        isInPlayPaused = americanFootball.isInPlayPaused,
        isInterrupted = americanFootball.isInterrupted,
        isInPlay = americanFootball.isInPlay,
        gameInfo = americanFootball.gameInfo,
        point = GameCompetitor(
            competitorOne = homeScore.toString(),
            competitorTwo = "-",
            competitorThree = "-",
            hasService = americanFootball.ballPosition == BallPosition.HOME,
            0
        ),
        point2 = GameCompetitor(
            competitorOne = awayScore.toString(),
            competitorTwo = "-",
            competitorThree = "-",
            hasService = americanFootball.ballPosition == BallPosition.AWAY,
            0
        ),
        type = EventHeaderType.AMERICAN_FOOTBALL,
        listOfScores = americanFootball.createPreviousPeriodsScoresLive(),
        timeAccelerationFactor = americanFootball.timeAccelerationFactor
    )
}
