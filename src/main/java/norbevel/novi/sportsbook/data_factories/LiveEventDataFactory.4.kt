package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BaseballGameInningScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.currentScore
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

private fun createPreviousPeriodsScoresLive(americanFootballGameLiveData: AmericanFootballGameLiveDataModel?): ArrayList<GameSingleMatchPreviousSets> {
    // A home score of -1 marks a period with no score yet. Both of its scores are shown as "-"
    // instead of numbers.
    val previousSets = americanFootballGameLiveData?.periodScores?.mapIndexed { index: Int, scoreInfo: AmericanFootballGamePeriodScoreInfo? ->
        val isPending = scoreInfo?.homeScore == -1

        // Names are positional. Indices 0 and 1 become "1" and "2", and 3 and 4 keep their own
        // index as "3" and "4". So after index 2 is removed, the labels read 1, 2, 3, 4 in order.
        // Indices 2 and 5 take the caption from the data instead.
        when (index) {
            0, 1 -> {
                GameSingleMatchPreviousSets(
                    setName = (index + 1).toString(),
                    setWinner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTieBreak = false
                )
            }

            2 -> {
                GameSingleMatchPreviousSets(
                    setName = scoreInfo?.caption,
                    setWinner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTieBreak = false
                )
            }

            // The index 5 entry is marked as a tie-break, and its winner is always PENDING,
            // whatever the score.
            5 -> {
                GameSingleMatchPreviousSets(
                    setName = scoreInfo?.caption,
                    setWinner = SetWinner.PENDING,
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTieBreak = true
                )
            }

            else -> {
                GameSingleMatchPreviousSets(
                    setName = index.toString(),
                    setWinner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTieBreak = false
                )
            }
        }
    } as ArrayList<GameSingleMatchPreviousSets>
    // The third entry is always dropped; the fifth too when the last period is pending or no longer in play
    previousSets.removeAt(2)
    // The check reads the raw period list, not the mapped one. A last period that is pending (-1)
    // or has inPlay false drops the entry now at position 4. That is the original index 5 entry,
    // because the earlier removal shifted everything left by one.
    if (americanFootballGameLiveData?.periodScores?.lastOrNull()?.homeScore == -1 ||
        americanFootballGameLiveData?.periodScores?.lastOrNull()?.inPlay == false
    ) {
        previousSets.removeAt(4)
    }
    return previousSets
}

/**
 * A winner is decided only for a scored, non-tied period, with null scores counted as 0. For
 * example, 7 to 3 gives HOME, and 3 to 3 stays PENDING.
 */
fun setAmericanFootballWinner(
    isPending: Boolean,
    americanFootballGameScoreInfo: AmericanFootballGamePeriodScoreInfo?
) =
    if (!isPending && (
                (americanFootballGameScoreInfo?.homeScore ?: 0) != (americanFootballGameScoreInfo?.awayScore ?: 0))
    )
        if ((americanFootballGameScoreInfo?.homeScore ?: 0) > (americanFootballGameScoreInfo?.awayScore ?: 0))
            SetWinner.HOME
        else
            SetWinner.AWAY
    else
        SetWinner.PENDING

internal fun EventMarketViewModel.getBaseballHeaderModel(): IEventHeaderModel {
    val baseBallTitle = getLeague()
    val marketCompetitors = getHomeAwayCompetitors()
    val tooltipText = getTooltipText()
    val secondTabs = hasNotificationList
    // Live data that is not baseball data, or no live data at all, produces a plain header without
    // scores. A missing image id becomes 0.
    val baseballGameLiveData = (liveData as? BaseballGameLiveDataModel)
        ?: return EventHeaderModel(
            leagueName = baseBallTitle,
            marketCompetitors = marketCompetitors,
            tooltip = tooltipText,
            notificationAvailable = secondTabs,
            competitor1ImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2ImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1FallbackLeagueCompetitorImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
            competitor2FallbackLeagueCompetitorImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageIconUrl = SportsUtils.getImageUrl(regionImageId),
        )

    val eventHeaderType = EventHeaderType.BASEBALL_GAME
    // An unknown in-play state is treated as not in play.
    val isInPlay = baseballGameLiveData.isInPlay ?: false
    val periodName = baseballGameLiveData.phaseCaption
    val mainScore = baseballGameLiveData.currentScore
    val previousScores = createPreviousInningScores(baseballGameLiveData)

    return LiveBaseballHeaderModel(
        baseBallTitle,
        marketCompetitors,
        tooltipText,
        mainScore = mainScore,
        previousScores = previousScores,
        notificationAvailable = secondTabs,
        eventHeaderType = eventHeaderType,
        isInPlay = isInPlay,
        periodName = periodName,
        regionImageIconUrl = SportsUtils.getImageUrl(regionImageId),
        competitor1FallbackLeagueCompetitorImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
        competitor2FallbackLeagueCompetitorImageUrl = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

private fun createPreviousInningScores(baseballGameLiveData: BaseballGameLiveDataModel?): ArrayList<GameSingleMatchPreviousSets> {
    // The last inning is always left out of the numbered list. It appears again only as the "EI"
    // entry below, and only when it is in play.
    val previousSets = baseballGameLiveData?.inningScores
        ?.dropLast(1)
        ?.mapIndexed { index: Int, inningScoreInfo: BaseballGameInningScoreInfo? ->
            val isPending = inningScoreInfo?.homeScore == -1
            val isInPlay = inningScoreInfo?.inPlay == true

            GameSingleMatchPreviousSets(
                setName = (index + 1).toString(),
                setWinner = setBaseBallInningWinner(isInPlay, isPending, inningScoreInfo),
                homeScore = if (isPending) "-" else "${inningScoreInfo?.homeScore}",
                awayScore = if (!isPending) "${inningScoreInfo?.awayScore}" else "-",
                isTieBreak = false
            )
        } as ArrayList<GameSingleMatchPreviousSets>

    // The inning currently in play is appended as a separate entry
    if (baseballGameLiveData?.inningScores?.lastOrNull()?.inPlay == true) {
        // This entry takes the raw scores of the last inning with no "-" substitution, so a -1
        // score would show as "-1".
        previousSets.add(
            GameSingleMatchPreviousSets(
                setName = "EI",
                setWinner = SetWinner.PENDING,
                homeScore = "${baseballGameLiveData.inningScores.lastOrNull()?.homeScore}",
                awayScore = "${baseballGameLiveData.inningScores.lastOrNull()?.awayScore}",
                isTieBreak = true
            )
        )
    }
    return previousSets
}

/**
 * An inning with no winner yet is PENDING: one in play, one marked -1, or a 0 to 0 inning.
 * Otherwise the higher home score gives HOME and anything else gives AWAY. Null scores are
 * compared as -1.
 */
fun setBaseBallInningWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    baseballGameInningScoreInfo: BaseballGameInningScoreInfo?
) =

    if (isInPlay || isPending || (baseballGameInningScoreInfo != null && baseballGameInningScoreInfo.homeScore == 0 && baseballGameInningScoreInfo.awayScore == 0))
        SetWinner.PENDING
    else {
        if ((baseballGameInningScoreInfo?.homeScore ?: -1) > (baseballGameInningScoreInfo?.awayScore ?: -1))
            SetWinner.HOME
        else
            SetWinner.AWAY
    }
