package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

/**
 * Tennis counterpart taking non-null tennis data; it returns a LiveGameTennis and
 * TennisLiveGameInfo rather than nullable generic results.
 */
interface LiveGameScoreTennis {
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis
    fun provideGameScore(data: TennisSinglesMatchLiveDataModel): TennisLiveGameInfo
    fun provideBallPosition(data: BallPosition): CurrentBallPosition
}
