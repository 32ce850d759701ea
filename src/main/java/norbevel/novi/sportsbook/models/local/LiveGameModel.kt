/*
 * Holds one game's live state: scores, phase, cards, ball position, stream and analytics flags,
 * timing and penalty shootout info. compareContent checks whether two instances show the same
 * content. It uses fewer fields than the generated equals, so differences in the skipped fields
 * are not counted.
 */
package norbevel.novi.sportsbook.models.local

import android.text.TextUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLivePenaltyShootoutInfo

data class LiveGameModel(
        val homeScore: String?,
        val awayScore: String?,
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
        val homeCards: Int? = 0,
        val awayCards: Int? = 0,
        val ballPosition: BallPosition = BallPosition.UNDEFINED,
        val gameInfo: String? = null,
        val timeAccelerationFactor: Float?,
        val keroId: String? = null,
        @JvmField val phaseSysname: String? = null,
        @JvmField val penaltyShootoutInfo: SoccerMatchLivePenaltyShootoutInfo? = null
) {
    /**
     * Skips analytics, gameIsLive, isInPlayPaused, isInterrupted, isInPlay, phaseCaption,
     * timeAccelerationFactor and keroId, so two models that differ only in those return true.
     */
    fun compareContent(other: Any?): Boolean {
        if (other is LiveGameModel) {
            // TextUtils.equals treats two null scores as equal, and a null score against a
            // non-null one as different.
            return TextUtils.equals(homeScore, other.homeScore) &&
                    TextUtils.equals(awayScore, other.awayScore) &&
                    hasStream == other.hasStream &&
                    gameType == other.gameType &&
                    elapsedDate == other.elapsedDate &&
                    stoppageTime == other.stoppageTime &&
                    ballPosition == other.ballPosition &&
                    gameInfo == other.gameInfo &&
                    homeCards == other.homeCards &&
                    awayCards == other.awayCards &&
                    phaseSysname == other.phaseSysname &&
                    penaltyShootoutInfo == other.penaltyShootoutInfo

        }
        // Anything that is not a LiveGameModel, including null, never matches in content.
        return false
    }
}
