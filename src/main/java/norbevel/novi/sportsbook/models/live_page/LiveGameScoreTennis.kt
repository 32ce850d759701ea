package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

/**
 * Tennis counterpart taking tennis singles data; it returns a LiveGameTennis and
 * TennisLiveGameInfo, or null when the live data is missing or not singles data.
 */
interface LiveGameScoreTennis {
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis?
    fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo?
    fun provideBallPosition(data: BallPosition): CurrentBallPosition
}
