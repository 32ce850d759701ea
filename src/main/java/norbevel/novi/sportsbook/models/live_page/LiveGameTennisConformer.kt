package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

class LiveGameTennisConformer : LiveGameScoreTennis {

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis? {
        // Only tennis singles data yields a model; any other live data type, or null, gives null,
        // so callers must handle a missing model.
        if (eventLiveData !is TennisSinglesMatchLiveDataModel) return null
        return LiveGameTennis(
            hasStream = eventLiveData.hasStream ?: false,
            ballPosition = eventLiveData.ballPosition,
            gameType = eventLiveData.gameType,
            gameIsLive = eventLiveData.gameIsLive
        )
    }

    /**
     * Returns null when the data is null or is not singles data, because the view model passes the
     * result of a safe cast.
     */
    override fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo? =
        data?.genericTennisGameInfo


    /** Maps the ball position to the values used to place the ball on the tennis court */
    override fun provideBallPosition(data: BallPosition): CurrentBallPosition {
        //  values used to line up the ball on the tennis court
        //  8 / 8 -> Not Known
        //  0 / 4 -> Home
        //  4 / 0 -> Away
        //  4 / 4 -> any other position
        var horizontalBallPosition = 8 //Not Known
        // Both values stay 8 unless a branch below overrides them, so UNDEFINED falls through to
        // the "Not Known" pair.
        var verticalBallPosition = 8 //Not Known
        when (data) {
            BallPosition.UNDEFINED -> {
                //Not Known
            }
            BallPosition.HOME -> {
                horizontalBallPosition = 0
                verticalBallPosition = 4
            }
            BallPosition.AWAY -> {
                horizontalBallPosition = 4
                verticalBallPosition = 0
            }
            else -> {
                horizontalBallPosition = 4
                verticalBallPosition = 4
            }
        }
        return CurrentBallPosition(horizontalBallPosition, verticalBallPosition)
    }
}
