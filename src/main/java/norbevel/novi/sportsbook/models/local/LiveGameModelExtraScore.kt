/*
 * Bundles extra live-state values for a game score; as a data class it compares, hashes and copies
 * by all constructor fields.
 */
package norbevel.novi.sportsbook.models.local

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * stoppageTime is the only var, so it alone can change after construction.
 */
data class LiveGameModelExtraScore(
    val gameType: GameType,
    val hasStream: Boolean = false,
    val analytics: Pair<Boolean, String>?,
    val elapsedDate: Long = 0L,
    var stoppageTime: String? = "",
    val gameIsLive: Boolean? = false,
    val isInPlayPaused: Boolean?,
    val isInterrupted: Boolean?,
    val isInPlay: Boolean?,
    val phaseCaption: String?,
    val ballPosition: BallPosition = BallPosition.UNDEFINED,
    val gameInfo: String? = null,
)
