/*
 * Declares the conversions that LiveGameFavViewModel delegates: building a LiveGameModel from
 * generic live data, then deriving the cards, score and ball position from that model.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModel

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

interface LiveGameScoreDefault {
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel?
    fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText
    fun provideGameScore(data: LiveGameModel?): Pair<String?, String?>
    fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition
}
