package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BasketballFoulsModel
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayScores
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BasketballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

/**
 * Builds one row per set with 1-based set numbers ("1", "2", ...), then appends a bold summary row
 * of sets won. A null score entry still gets a row, shown as "0" to "0".
 */
private fun TennisSinglesMatchLiveDataModel?.createPreviousSetScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    return (this?.setScores
        ?.mapIndexed { ind, score ->
            // A score of -1 marks a set that has no score yet
            val noAndroid = score?.player1Score == -1
            GameSingleMatchPreviousSets(
                (ind + 1).toString(),
                setTennisWinner(noAndroid, score?.inPlay ?: false, score),
                if (noAndroid) "-" else score?.player1Score?.toString() ?: "0",
                if (noAndroid) "-" else score?.player2Score?.toString() ?: "0",
                false
            )
        } as ArrayList<GameSingleMatchPreviousSets>)
        .let(calculateCompetitorsAggregatedGames())
        .let(configureCompetitorsWonSets(this!!))
}

/**
 * A winner is decided only when both flags are false; otherwise the set stays PENDING. If
 * player1Winner is null or false, AWAY is returned, so callers must pass the pending flags for
 * sets still being played.
 */
fun setTennisWinner(isInPlay: Boolean, isPending: Boolean, tennisSinglesMatchGameScoreInfo: TennisSinglesMatchGameScoreInfo?): SetWinner {
    return if (!isInPlay && !isPending) {
        if (tennisSinglesMatchGameScoreInfo?.player1Winner == true) SetWinner.HOME else SetWinner.AWAY
    } else {
        SetWinner.PENDING
    }
}

private fun calculateCompetitorsAggregatedGames(): (ArrayList<GameSingleMatchPreviousSets>) -> (ArrayList<GameSingleMatchPreviousSets>) =
    { liveSets: ArrayList<GameSingleMatchPreviousSets> ->
        liveSets
    }

// Appends a summary row holding the number of sets each player has won
private fun configureCompetitorsWonSets(tennisSinglesMatchLiveDataModel: TennisSinglesMatchLiveDataModel): (ArrayList<GameSingleMatchPreviousSets>) -> ArrayList<GameSingleMatchPreviousSets> =
    { liveData: ArrayList<GameSingleMatchPreviousSets> ->
        liveData.apply {
            // Inserting at index size places the summary row after every set row, so it always
            // renders last.
            val lastIndex = liveData.size
            liveData.add(
                lastIndex,
                GameSingleMatchPreviousSets(
                    setNumber = EMPTY,
                    setWinner = SetWinner.PENDING,
                    competitor1Score = (tennisSinglesMatchLiveDataModel.player1Sets ?: 0).toString(),
                    competitor2Score = (tennisSinglesMatchLiveDataModel.player2Sets ?: 0).toString(),
                    isBold = true,
                ),
            )
        }
    }

private const val EMPTY = ""

/**
 * Builds the basketball header, with one score row per quarter entry. Entries at index maxQuarters
 * or later are extra time; for example, with maxQuarters 4 the fifth entry is extra time.
 */
internal fun EventMarketViewModel.getBasketBallHeaderModel(
    maxQuarters: Int,
    getQuarterLabel: (Pair<Int?, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int>,
    getIsQuarterLabelBold: (Int) -> Boolean,
): IEventHeaderModel {

    val previousSetsData = (liveData as? BasketballGameLiveDataModel)?.quarterScores
        ?.mapIndexed { index, liveData ->
            val quarterLabelForData =
                if (index < maxQuarters) getQuarterLabel(Pair(index, liveData))
                else Pair(true, R.string.extra_time_caption)
            // Scores of -1 on both sides mark a quarter that has no score yet
            if (liveData?.awayScore == -1 && liveData?.homeScore == -1)
                // Unscored quarters show "-" for both sides but keep the quarter label, so the
                // column layout stays the same before play starts.
                GameSingleMatchPreviousSets(
                    setNumber = null,
                    setWinner = SetWinner.PENDING,
                    competitor1Score = "-",
                    competitor2Score = "-",
                    isBold = getIsQuarterLabelBold(index),
                    setLabelResource = quarterLabelForData,
                )
            else GameSingleMatchPreviousSets(
                setNumber = null,
                setWinner = SetWinner.PENDING,
                competitor1Score = liveData?.homeScore?.toString() ?: "0",
                competitor2Score = liveData?.awayScore?.toString() ?: "0",
                isBold = getIsQuarterLabelBold(index),
                setLabelResource = getQuarterLabel(Pair(index, liveData)),
            )
        }
    // When there are more entries than maxQuarters, the last one is forced to the extra-time
    // label. Scored rows take their label from getQuarterLabel, so without this step a scored
    // extra-time row would carry a quarter label instead.
    if ((previousSetsData?.size ?: 0) > maxQuarters) {
        previousSetsData?.getOrNull(previousSetsData.size - 1)?.setLabelResource =
            Pair(true, R.string.extra_time_caption)
    }

    // One elapsed value feeds both the phase text and elapsedInfo, so the two always agree. Phase
    // is the caption, a dash, then the elapsed text.
    val elapsedDate: Long = this.liveData.getElapsedDate()
    val basketModel = (this.liveData as? BasketballGameLiveDataModel)
    val fouls = basketModel?.getFoulsInfo()
    return LiveEventBasketHeaderModel(
        getLeague(),
        getHomeAwayCompetitors(),
        getTooltipText(),
        getHomeAwayScores(),
        liveData?.gameType,
        liveData?.gameInfo,
        liveData?.isLive() ?: false,
        liveData?.isInPlayPaused(),
        liveData?.isInterrupted(),
        liveData?.isInPlay(),
        phase = "${liveData?.phaseCaption}-${elapsedDate.getElapsedAsString()}",
        elapsedInfo = elapsedDate,
        notificationIconResId = null,
        hasNotificationList = this.hasNotificationList,
        previousSetsData = previousSetsData,
        homeImageResId = this.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
        awayImageResId = this.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
        homeImageUrl = SportsUtils.getImageUrl(this.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
        awayImageUrl = SportsUtils.getImageUrl(this.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        timeAccelerationFactor = liveData?.timeAccelerationFactor,
        ballPosition = liveData?.ballPosition,
        homeFoulsListModel = fouls?.homeFouls.calculateFoulsPerTeam(),
        awayFoulsListModel = fouls?.awayFouls.calculateFoulsPerTeam(),
        homeBonus = fouls?.homeIsBonus,
        awayBonus = fouls?.awayIsBonus,
        showFoulsList =  checkVisibilityOfFoulsList(fouls?.homeFouls, fouls?.awayFouls),
    )
}

/**
 * The fouls list is shown only when both counts are known and at least one team has a foul. A 0–0
 * game hides it.
 */
private fun checkVisibilityOfFoulsList(homefouls: Int?, awayfouls: Int?): Boolean {
    return homefouls != null && awayfouls != null && ((awayfouls != 0) || (homefouls != 0))
}

/**
 * Always five markers; null input gives null. The first n markers are lit white for n fouls. At 4
 * fouls the fourth marker turns orange. Any count not in 0–4, including 5 or more, lights all five
 * with the fifth red. For example, 2 fouls gives two white markers and three dimmed ones.
 */
private fun Int?.calculateFoulsPerTeam(): List<BasketballFoulsModel>? {
    return this?.let { fouls ->
        when {
            (fouls == 0) -> listOf(
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 1) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 2) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 3) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 4) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.orange_basketball_fourth_foul),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            else -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.red),
            )
        }
    }
}
