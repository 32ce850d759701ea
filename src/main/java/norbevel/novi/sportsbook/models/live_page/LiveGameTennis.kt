/*
 * Holds the content of a live tennis game (stream availability, ball position, game type and a
 * live flag), with a content comparison over the first three of these.
 */
package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

class LiveGameTennis(
    val hasStream: Boolean = false,
    val ballPosition: BallPosition,
    val gameType: GameType,
    val gameIsLive: Boolean? = false
) {
    /**
     * Returns false for null or any other type, and ignores gameIsLive.
     */
    fun compareContent(other: Any?): Boolean {
        if (
            other is LiveGameTennis &&
            hasStream == other.hasStream &&
            gameType == other.gameType &&
            ballPosition == other.ballPosition
        )
            return true
        return false
    }
}
