/*
 * Combines one live dropdown event with a LiveGameDefaultConformer to work out the ball-position
 * indicator and the visibility of the card rows. Each method reads only the wrapped event, so they
 * can be called in any order.
 */
package norbevel.novi.sportsbook.models.related

import android.view.View
import norbevel.novi.sportsbook.models.live_page.CurrentBallPosition
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import novi.norbevel.library.sportsbook.external.models.BallPosition

data class LiveEventDropdownDefaultEventModel(
    val liveEventDropDownEventModel: LiveEventDropdownEventModel,
    val defaultEventConformer: LiveGameDefaultConformer
) {

    fun getBallPosition(): Pair<CurrentBallPosition, Boolean> {
        val model = defaultEventConformer.provideLiveGameModel(liveEventDropDownEventModel.liveData)
        // A missing live model or ball position falls back to BallPosition.UNDEFINED before the
        // conformer maps it.
        val ballPosition = model?.ballPosition ?: BallPosition.UNDEFINED
        val position = defaultEventConformer.provideBallPosition(
            ballPosition,
            liveEventDropDownEventModel.eventSysName
        )
        // The flag is true only for HOME or AWAY. A null model gives false, because null equals
        // neither value.
        return Pair(
            first = position,
            second = model?.ballPosition == BallPosition.HOME || model?.ballPosition == BallPosition.AWAY
        )
    }

    fun getHomeCardsVisibility(): Int {
        // INVISIBLE rather than GONE keeps the view's layout space when this side has no cards.
        return if (liveEventDropDownEventModel.homeAwayCards?.first != null)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    fun getAwayCardsVisibility(): Int {
        return if (liveEventDropDownEventModel.homeAwayCards?.second != null)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    /**
     * True when either side has cards, which is the same OR as the two visibility checks above.
     */
    fun showCardsWrapper(): Boolean {
        return liveEventDropDownEventModel.homeAwayCards?.first != null || liveEventDropDownEventModel.homeAwayCards?.second != null
    }
}
