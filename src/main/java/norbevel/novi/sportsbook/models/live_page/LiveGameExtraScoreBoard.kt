/*
 * Declares the scoreboard derivations that a live game view model delegates: ball position from a
 * position and tag, and the score and extra-score model from nullable live data.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

interface LiveGameExtraScoreBoard {
    fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition
    fun provideGameScore(data: GenericEventLiveData?): DoubleGameScore?
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModelExtraScore?
}
