/*
 * Turns live event data into a display model and derives the values a live-game row shows from it.
 * provideLiveGameModel maps a GenericEventLiveData into a LiveGameModel, and provideGameScore and
 * provideCardsVisibility then read that model to produce score strings and card badge state.
 * provideBallPosition works from a BallPosition value alone. The class keeps no state, so its
 * methods can be called in any order.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.utils.extensions.PhaseSysname
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

class LiveGameDefaultConformer : LiveGameScoreDefault {

    override fun provideGameScore(data: LiveGameModel?): Pair<String, String> {
        // During the penalties phase the shootout tally replaces the match score. A null model or
        // a missing score gives empty strings rather than null, so callers always get two strings.
        return if (data?.phaseSysname == PhaseSysname.penalties.value) {
            //Handle score in penalties live game
            val homeScore = data.penaltyShootoutInfo?.homeScore?.toString() ?: ""
            val awayScore = data.penaltyShootoutInfo?.awayScore?.toString() ?: ""
            Pair(homeScore, awayScore)
        } else {
            Pair(
                data?.homeScore ?: "",
                data?.awayScore ?: ""
            )
        }
    }

    /**
     * Returns two size values and the ball icon for the tag. HOME gives 0 and 4, AWAY gives 4 and
     * 0, and UNDEFINED gives 8 and 8. Any other value falls back to 4 and 4.
     */
    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition {
        var local: Int
        var insight: Int
        when (data) {
            //pallet position in home team, adjust item sizes
            BallPosition.HOME -> {
                local = 0
                insight = 4
            }
            //pallet position in away team, adjust item sizes
            BallPosition.AWAY -> {
                local = 4
                insight = 0
            }
            //pallet between teams, default position
            BallPosition.UNDEFINED -> {
                local = 8
                insight = 8
            }
            else -> {
                local = 4
                insight = 4
            }
        }
        val ballIcon = SharedSportBookRepository.getBallIcon(tag)
        return CurrentBallPosition(local, insight, ballIcon)
    }

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel? {
        // A null input yields a null model. Otherwise each missing field gets a default, such as
        // an empty score, 0 red cards or GameType.UNDEFINED.
        return eventLiveData?.let {
            //Calculate game time
            val gameTime = if (
                it.gameInfo?.contains("{time}") == true
            )
                // The timer string is parsed only when the game info text holds a "{time}"
                // placeholder. Without it the elapsed time stays 0.
                SportBookUtils.getTimeAsLong(it.gameTimer ?: "")
            else
                0L
            LiveGameModel(
                homeScore = it.teamHomeScore.firstOrNull() ?: "",
                awayScore = it.teamAwayScore.firstOrNull() ?: "",
                gameType = it.gameType ?: GameType.UNDEFINED,
                hasStream = it.hasStream ?: false,
                analytics = Pair(
                    it.sportradarMatchId != null,
                    "https://s5.sir.sportradar.com/CLIENT_ID/{selectedLanguage}/match/{sportradarMatchId}".replace(
                        "{selectedLanguage}",
                        NoviAccountStorage.shared.currentLocale.language
                    ).replace(
                        "{sportradarMatchId}",
                        "${it.sportradarMatchId}"
                    )
                ),
                elapsedDate = gameTime,
                stoppageTime = it.stoppageTime,
                isInPlayPaused = it.isInPlayPaused,
                isInterrupted = it.isInterrupted,
                isInPlay = it.isInPlay,
                phaseCaption = it.phaseCaption,
                homeCards = it.homeRedCards ?: 0,
                awayCards = it.awayRedCards ?: 0,
                ballPosition = it.ballPosition,
                gameInfo = it.gameInfo,
                timeAccelerationFactor = it.timeAccelerationFactor,
                keroId = it.providers?.flashbets?.firstOrNull()?.eventId,
                phaseSysname = it.phaseSysname,
                penaltyShootoutInfo = it.penaltyShootoutInfo
            )
        }
    }

    override fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText {
        val sumAwayCards: Int
        val sumHomeCards: Int
        val visibleHomeCards: Int
        val textVisibleHomeCards: String?
        val visibleAwayCards: Int
        val textVisibleAwayCards: String?

        //Handle visibility and text for home cards
        if(data?.homeCards?: 0 > 0){
            sumHomeCards = data?.homeCards?: 0
            textVisibleHomeCards = if (sumHomeCards > 1) sumHomeCards.toString() else ""
            visibleHomeCards = View.VISIBLE
        } else {
            textVisibleHomeCards = null
            visibleHomeCards = View.INVISIBLE
        }

        //Handle visibility and text for away cards
        if(data?.awayCards?: 0 > 0){
            sumAwayCards = data?.awayCards?: 0
            textVisibleAwayCards = if (sumAwayCards > 1) sumAwayCards.toString() else ""
            visibleAwayCards = View.VISIBLE
        } else {
            textVisibleAwayCards = null
            visibleAwayCards = View.INVISIBLE
        }

        return CardsVisibilityAndText(
            visibleHomeCards, visibleAwayCards, textVisibleHomeCards, textVisibleAwayCards
        )
    }
}
