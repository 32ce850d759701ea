/*
 * Turns a generic live event record into what a live-game card shows: a four-part score, a live
 * game model and ball position weights. provideGameScore chooses its fields by the runtime subtype
 * of the live data. provideLiveGameModel copies state flags and adds an elapsed time and a stats
 * link. provideBallPosition maps the ball's side to weights plus an icon from
 * SharedSportBookRepository. The three methods share no state, so each can be called alone and in
 * any order.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel

class LiveGameExtraScoreConformer : LiveGameExtraScoreBoard {
    /**
     * The first pair is the first element of each team's score list, or "" when that list is
     * empty. The second pair holds sets, games, frames or inning scores, depending on the sport
     * subtype matched.
     */
    override fun provideGameScore(eventLiveData: GenericEventLiveData?): DoubleGameScore =
        when (eventLiveData) {
            is VolleyballGameLiveDataModel -> {
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",
                    eventLiveData.teamAwayScore.firstOrNull()?: "",
                    eventLiveData.homeSets?.toString()?: "",//home
                    eventLiveData.awaySets?.toString()?: ""//away
                )
            }

            is TableTennisSinglesMatchLiveDataModel -> {
                // The game counts are converted with toString directly, with no empty-string
                // fallback.
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",//home
                    eventLiveData.teamAwayScore.firstOrNull()?: "",//away
                    eventLiveData.homeGames.toString(),//game
                    eventLiveData.awayGames.toString())//game
            }

            is IceHockeyGameLiveDataModel -> {
                // For ice hockey the second pair repeats the same first score elements, converted
                // with toString instead of the "" fallback.
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",
                    eventLiveData.teamAwayScore.firstOrNull()?: "",
                    eventLiveData.teamHomeScore.firstOrNull().toString(),
                    eventLiveData.teamAwayScore.firstOrNull().toString()
                )
            }
            is BaseballGameLiveDataModel -> {
                // Inning scores are already strings, so they pass through as-is and become "" only
                // when absent.
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",
                    eventLiveData.teamAwayScore.firstOrNull()?: "",
                    eventLiveData.inningScoreHome?: "",
                    eventLiveData.inningScoreAway?: ""
                )
            }

            is SnookerGameLiveDataModel -> {
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",
                    eventLiveData.teamAwayScore.firstOrNull()?: "",
                    eventLiveData.homeFrames?.toString()?: "",
                    eventLiveData.awayFrames?.toString()?: "")
            }

            is BadmintonMatchLiveDataModel -> {
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull()?: "",
                    eventLiveData.teamAwayScore.firstOrNull()?: "",
                    eventLiveData.homeSets?.toString()?: "",
                    eventLiveData.awaySets?.toString()?: "")
            }

            else -> {
                // Any other subtype, and a null input, yields four empty strings, so callers
                // always receive a score object.
                DoubleGameScore( "", "", "","" )
            }
        }

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModelExtraScore? {
        // Null live data yields no model at all, while provideGameScore returns an empty score for
        // the same input.
        if (eventLiveData == null) {
            return null
        }

        // The timer is parsed only when gameInfo contains the {time} placeholder, and a missing
        // timer is passed as "". A null gameInfo makes the comparison with true fail, so the
        // elapsed time is 0L.
        val gameTime = if(eventLiveData.gameInfo?.contains("{time}")==true) {
                        SportBookUtils.getTimeAsLong(eventLiveData.gameTimer ?: "")} else {0L}

        val stoppageTime = eventLiveData.stoppageTime

        // The flag records whether a match id exists. The URL is built either way, with the
        // current locale's language and the id's text substituted into the template.
        val gameAndStatsUri = Pair(
            first = eventLiveData.sportradarMatchId != null,
            second = "https://s5.sir.sportradar.com/exampleclient/{selectedLanguage}/match/{sportradarMatchId}".replace(
                "{selectedLanguage}",
                NoviAccountStorage.shared.currentLocale.language
            ).replace(
                "{sportradarMatchId}",
                eventLiveData.sportradarMatchId.toString()))
        return LiveGameModelExtraScore(
            gameType = eventLiveData.gameType,
            hasStream = eventLiveData.hasStream ?: false,
            analytics = gameAndStatsUri,
            elapsedDate = gameTime,
            stoppageTime = stoppageTime,
            isInPlayPaused = eventLiveData.isInPlayPaused,
            isInterrupted = eventLiveData.isInterrupted,
            isInPlay = eventLiveData.isInPlay,
            phaseCaption = eventLiveData.phaseCaption,
            ballPosition = eventLiveData.ballPosition,
            gameInfo = eventLiveData.gameInfo,
        )
    }

    /**
     * Both weights start at 4, and the side holding the ball drops to 0. For example, HOME gives
     * home 0 and away 4, while UNDEFINED sets both to 8. The icon depends only on the tag, not on
     * the position.
     */
    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition {
        var homeWeight = 4
        var awayWeight = 4

        when(data) {
            BallPosition.HOME -> homeWeight = 0
            BallPosition.AWAY -> awayWeight =0
            BallPosition.UNDEFINED -> {
                homeWeight = 8
                awayWeight = 8
            }
        }

        return CurrentBallPosition(
            home = homeWeight,
            away = awayWeight,
            icon = SharedSportBookRepository.getBallIcon(tag)
        )
    }
}
