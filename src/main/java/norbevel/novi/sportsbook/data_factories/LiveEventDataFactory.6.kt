package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.RugbyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.currentScore
import novi.norbevel.library.sportsbook.internal.models.halfTimeScore
import novi.norbevel.library.sportsbook.internal.models.setsScore
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

fun EventMarketViewModel.getRugbyHeaderModel(): IEventHeaderModel {

    // Any liveData that isn't RugbyGameLiveDataModel, including null, falls back to a plain header
    // with no score or clock. Here isInPlay comes from hasNotificationList, and a missing image id
    // becomes 0.
    val gameLiveData = liveData as? RugbyGameLiveDataModel
        ?: return EventHeaderModel(
            eventName = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            isInPlay = hasNotificationList,
            competitor1Id = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2Id = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1Url = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2Url = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            backgroundImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    // isOdd takes hasNotificationList, while isInPlay here comes from the live data itself. A null
    // isLive becomes false.
    return LiveEventRugbyHeaderModel(
        eventName = getLeague(),
        competitors = getHomeAwayCompetitors(),
        score = gameLiveData.currentScore,
        tooltipText = getTooltipText(),
        phaseCaption = gameLiveData.phaseCaption,
        stoppageTime = gameLiveData.getStoppageTime(),
        elapsedTime = gameLiveData.getElapsedDate(),
        isInPlayPaused = gameLiveData.isInPlayPaused,
        isInterrupted = gameLiveData.isInterrupted,
        isInPlay = gameLiveData.isInPlay,
        previousSetScores = gameLiveData.periodScores,
        isOdd = hasNotificationList,
        gameInfo = gameLiveData.gameInfo,
        gameType = gameLiveData.gameType,
        isLive = gameLiveData.isLive ?: false,
        initialScore = gameLiveData.halfTimeScore,
        backgroundImageUrl = SportsUtils.getImageUrl(regionImageId),
        timeAccelerationFactor = gameLiveData.timeAccelerationFactor,
        competitor1Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
        competitor2Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

fun EventMarketViewModel.getTableTennisHeaderModel(): IEventHeaderModel {

    // The fallback is the same as for rugby: anything that isn't a singles table tennis model,
    // null included, gets a header without scores.
    val gameLiveData = liveData as? TableTennisSinglesMatchLiveDataModel
        ?: return EventHeaderModel(
            eventName = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            isInPlay = hasNotificationList,
            competitor1Id = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2Id = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1Url = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2Url = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            backgroundImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    // The pairs unpack as (home, away). Both teams' name fields get the current score text, so a
    // score of 5-3 gives name "5" and "3".
    val (homeScore, awayScore) = gameLiveData.currentScore
    // The set counts fill the sets field of each team, for example 2 and 1 become "2" and "1".
    val (HomeSet, AwaySet) = gameLiveData.setsScore

    return LiveEventTableTennisHeaderModel(
        eventName = getLeague(),
        competitors = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitor1CurrentScore = GameCompetitor(
            name = homeScore.toString(),
            current = homeScore.toString(),
            sets = HomeSet.toString(),
            isServing = gameLiveData.ballPosition == BallPosition.HOME,
            games = gameLiveData.homeGames
        ),
        competitor2CurrentScore = GameCompetitor(
            name = awayScore.toString(),
            current = awayScore.toString(),
            sets = AwaySet.toString(),
            isServing = gameLiveData.ballPosition == BallPosition.AWAY,
            games = gameLiveData.awayGames
        ),
        previousSetScores = createPreviousSetScoresLive(gameLiveData),
        isOdd = hasNotificationList,
        tableTennisTypes = EventHeaderType.TABLE_TENNIS,
        isInPlay = gameLiveData.isInPlay ?: false,
        phaseCaption = gameLiveData.phaseCaption,
        homeServes = gameLiveData.homeServes,
        backgroundImageUrl = SportsUtils.getImageUrl(regionImageId),
        competitor1Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
        competitor2Url = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

private fun createPreviousSetScoresLive(
    liveData: TableTennisSinglesMatchLiveDataModel?
): ArrayList<GameSingleMatchPreviousSets> {
    // Sets are numbered from 1 in the order gameScores lists them, so a list of three scores gives
    // sets "1", "2" and "3".
    var setCounter = 1
    val result = ArrayList<GameSingleMatchPreviousSets>()

    liveData?.gameScores?.forEach {
        // Home points of -1 mark a set that has not been played yet
        val isEmpty = it.homePoints == -1
        result.add(
            GameSingleMatchPreviousSets(
                number = setCounter++.toString(),
                winner = setTableTennisWinner(it.inPlay == true, isEmpty, it),
                homeScore = if (isEmpty) "-" else it.homePoints?.toString() ?: "0",
                awayScore = if (isEmpty) "-" else it.awayPoints?.toString() ?: "0",
                isInPlay = false
            )
        )
    }

    // The games of the running set come last
    result.add(
        index = result.size,
        element = GameSingleMatchPreviousSets(
            number = "",
            winner = SetWinner.PENDING,
            homeScore = liveData!!.homeGames.toString(),
            awayScore = liveData.awayGames.toString(),
            isInPlay = true
        )
    )

    return result

}

/**
 * isInPlay and isPending are checked before the score is read, so the score info may be null in
 * those cases.
 */
fun setTableTennisWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    tableTennisSinglesMatchGameScoreInfo: TableTennisSinglesMatchGameScoreInfo?
): SetWinner {
    // A set still being played or not yet started has no winner, so it stays PENDING whatever its
    // points are.
    return if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        // Missing points count as 0, and a tie falls to AWAY: 11-11 or null-null gives AWAY, only
        // a strictly higher home total gives HOME.
        if ((tableTennisSinglesMatchGameScoreInfo?.homePoints
                ?: 0) > (tableTennisSinglesMatchGameScoreInfo?.awayPoints ?: 0)
        ) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }
}
