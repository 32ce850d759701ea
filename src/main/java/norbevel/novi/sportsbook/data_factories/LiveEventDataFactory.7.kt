package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BadmintonGameSetScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.getGamesScore

private fun BadmintonMatchLiveDataModel?.createPreviousSetScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    val setScores = this?.setScores?.mapIndexed { index, set ->
        val it = set
        // A home value of -1 marks a set not yet played. Such a set is shown as pending with
        // dashes rather than as a score.
        val isPending = it.homePoints == -1
        // The set winner stays PENDING while the set is live or not yet played. Otherwise it is
        // decided from the points.
        val winner = setBadmintonWinner(it.inPlay == true, isPending, it)
        // Missing points count as 0, so a finished set with a null side shows "0" and not a blank.
        val homePointsText = if (isPending) "-" else (it.homePoints ?: 0).toString()
        val awayPointsText = if (isPending) "-" else (it.awayPoints ?: 0).toString()
        // Set labels count from 1, so the first set is labelled "1". Every per-set entry is marked
        // not in play; only the trailing totals entry below is marked in play.
        GameSingleMatchPreviousSets(
            text = (index + 1).toString(),
            setWinner = winner,
            homeCompetitorScoreText = homePointsText,
            awayCompetitorScoreText = awayPointsText,
            inPlay = false
        )
    }
    val data = setScores as ArrayList<GameSingleMatchPreviousSets>
    // Trailing entry holds the total sets won by each side
    data.add(
        GameSingleMatchPreviousSets(
            text = "",
            setWinner = SetWinner.PENDING,
            homeCompetitorScoreText = (this?.homeSets ?: 0).toString(),
            awayCompetitorScoreText = (this?.awaySets ?: 0).toString(),
            inPlay = true
        )
    )
    // The list holds one entry per set followed by one totals entry. For a model with no set data,
    // the totals entry still reads "0" and "0".
    return data
}

/**
 * Badminton Live Header Model
 */
fun EventMarketViewModel.getBadmintonHeaderModel(): IEventHeaderModel {
    // Any live data that is not a badminton model, including none at all, falls through to the
    // plain header with no scores.
    val liveData = this.liveData as? BadmintonMatchLiveDataModel

    return if (liveData != null) {
        val (homeScore, awayScore) = liveData.getCurrentScore()
        val (homeScoreText, awayScoreText) = liveData.getCurrentScore()
        LiveEventBadmintonHeaderModel(
            league = getLeague(),
            homeAwayText = getHomeAwayCompetitors(),
            getTooltipText = getTooltipText(),
            singleMatchGameHomeCompetitor = GameCompetitor(
                fullName = homeScore,
                displayName = homeScore,
                score = homeScoreText,
                showBall = liveData.ballPosition == BallPosition.HOME,
                sets = liveData.homeSets
            ),
            singleMatchGameAwayCompetitor = GameCompetitor(
                fullName = awayScore,
                displayName = awayScore,
                score = awayScoreText,
                showBall = liveData.ballPosition == BallPosition.AWAY,
                sets = liveData.awaySets
            ),
            previousSets = liveData.createPreviousSetScoresLive(),
            hasFavoriteOverlay = hasNotificationList,
            serveEventHeaderType = EventHeaderType.BADMINTON,
            inPlay = liveData.isInPlay ?: false,
            gameName = liveData.phaseCaption,
            showBall = liveData.homeServes,
            regionImage = SportsUtils.getImageUrl(regionImageId),
            firstCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            secondCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
        )
    } else {
        // The plain header keeps the league, competitors, tooltip, favourite state and images, so
        // the event can still be shown before live data arrives.
        EventHeaderModel(
            league = getLeague(),
            homeAwayText = getHomeAwayCompetitors(),
            getTooltipText = getTooltipText(),
            hasFavoriteOverlay = hasNotificationList,
            homeImage = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            awayImage = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            firstCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            secondCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImage = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

/**
 * isInPlay and isPending both override the point comparison, so a live set never shows a winner
 * even when one side leads.
 */
fun setBadmintonWinner(isInPlay: Boolean, isPending: Boolean, badmintonGameSetScoreInfo: BadmintonGameSetScoreInfo?): SetWinner =
    if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        val home = badmintonGameSetScoreInfo?.homePoints ?: 0
        val away = badmintonGameSetScoreInfo?.awayPoints ?: 0
        // Only a strict lead gives HOME. Equal points, including both missing and counted as 0,
        // give AWAY.
        if (home > away) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }

/**
 *  Tennis Live Header Model
 */
fun EventMarketViewModel.getTennisHeaderModel(): IEventHeaderModel {
    // Any live data that is not a tennis singles model falls back to the plain header, exactly as
    // in the badminton case.
    val liveData = this.liveData as? TennisSinglesMatchLiveDataModel

    return if (liveData != null) {
        val (homeScore, awayScore) = liveData.getGamesScore()
        // A missing point text becomes an empty string, so the competitor fullName is never null.
        val homeScoreText = liveData.player1GamePointsText ?: ""
        val awayScoreText = liveData.player2GamePointsText ?: ""
        // league is fetched with getLeague(true) here and in the tennis fallback, while the
        // badminton header uses the default call.
        LiveEventGameHeaderModel(
            league = getLeague(true),
            homeAwayText = getHomeAwayCompetitors(),
            getTooltipText = getTooltipText(),
            singleMatchGameHomeCompetitor = GameCompetitor(
                fullName = homeScoreText,
                displayName = homeScore.toString(),
                score = liveData.player1Sets.toString(),
                showBall = liveData.ballPosition == BallPosition.HOME,
                sets = liveData.player1Sets ?: 0
            ),
            singleMatchGameAwayCompetitor = GameCompetitor(
                fullName = awayScoreText,
                displayName = awayScore.toString(),
                score = liveData.player2Sets.toString(),
                showBall = liveData.ballPosition == BallPosition.AWAY,
                sets = liveData.player2Sets ?: 0
            ),
            previousSets = liveData.createPreviousSetScoresLive(),
            numberOfSets = liveData.numberOfSets,
            hasFavoriteOverlay = hasNotificationList,
            playingGame = liveData.setScores?.getPlayingGame(),
            serveEventHeaderType = EventHeaderType.TENNIS,
            inPlay = liveData.isInPlay ?: false,
            gameName = liveData.phaseCaption,
            homeImage = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            awayImage = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            firstCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            secondCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImage = SportsUtils.getImageUrl(regionImageId)
        )
    } else {
        // This fallback matches the badminton one apart from the getLeague(true) argument.
        EventHeaderModel(
            league = getLeague(true),
            homeAwayText = getHomeAwayCompetitors(),
            getTooltipText = getTooltipText(),
            hasFavoriteOverlay = hasNotificationList,
            homeImage = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            awayImage = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            firstCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            secondCompetitorImage = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImage = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

// Number of the game in progress: games played in the live set plus one
private fun List<TennisSinglesMatchGameScoreInfo?>.getPlayingGame() = ((find { it?.inPlay == true }?.let { info -> info.player1Score?.plus(info.player2Score ?: 0) } ?: 0) + 1)
