/*
 * Pairs a live dropdown event with an optional tennis conformer and court surface, deriving ball
 * position and game score from the event's live data on each read. When the conformer is null,
 * both getters fall back to null for their position or score.
 */
package norbevel.novi.sportsbook.models.related

import norbevel.novi.sportsbook.models.live_page.CurrentBallPosition
import norbevel.novi.sportsbook.models.live_page.LiveGameTennis
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

data class LiveEventDropdownTennisEventModel(
    val liveEventDropDownEventModel: LiveEventDropdownEventModel,
    val tennisConformer: LiveGameTennisConformer?,
    val courtSurfaceForTennis: Int?,
) {
    val ballPositionData: Pair<CurrentBallPosition?, Boolean>
        get() {
            val score: LiveGameTennis? =
                tennisConformer?.provideLiveGameModel(liveEventDropDownEventModel.liveData)
            // With no conformer both the position and the score are null, so the pair comes out as
            // (null, false).
            val ballPosition = tennisConformer?.provideBallPosition(
                score?.ballPosition ?: BallPosition.UNDEFINED,
            )
            val isBallVisible =
                score?.ballPosition == BallPosition.HOME || score?.ballPosition == BallPosition.AWAY
            return Pair(ballPosition, isBallVisible)
        }

    val gameScore: TennisLiveGameInfo?
        get() = tennisConformer?.provideGameScore(liveEventDropDownEventModel.liveData
            as? TennisSinglesMatchLiveDataModel)
}
