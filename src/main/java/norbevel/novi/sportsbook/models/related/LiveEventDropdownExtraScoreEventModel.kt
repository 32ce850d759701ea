/*
 * Wraps a live dropdown event with an extra-score conformer and, on every read, derives the
 * ball-position indicator and the double game score from that event's live data. Neither getter
 * caches anything, so each call goes back through the conformer and reflects whatever liveData
 * currently holds.
 */
package norbevel.novi.sportsbook.models.related

import norbevel.novi.sportsbook.models.live_page.CurrentBallPosition
import norbevel.novi.sportsbook.models.live_page.DoubleGameScore
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import novi.norbevel.library.sportsbook.external.models.BallPosition

data class LiveEventDropdownExtraScoreEventModel(
    val liveEventDropDownEventModel: LiveEventDropdownEventModel,
    val extraScoreConformer: LiveGameExtraScoreConformer,
) {
    val ballPosition: Pair<CurrentBallPosition, Boolean>
        get() {
            val score: LiveGameModelExtraScore? =
                extraScoreConformer.provideLiveGameModel(liveEventDropDownEventModel.liveData)
            val currentBallPositionForExtra = extraScoreConformer.provideBallPosition(
                score?.ballPosition ?: BallPosition.UNDEFINED,
                liveEventDropDownEventModel.eventSysName,
            )
            // The ball is shown only for HOME or AWAY; a null score or any other position, such as
            // UNDEFINED, hides it even though a position is still computed above.
            val isBallVisible =
                score?.ballPosition == BallPosition.HOME || score?.ballPosition == BallPosition.AWAY
            return Pair(currentBallPositionForExtra, isBallVisible)
        }

    val gameExtraScore: DoubleGameScore
        get() {
            return extraScoreConformer.provideGameScore(liveEventDropDownEventModel.liveData)
        }
}
