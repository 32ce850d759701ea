/*
 * Defines the data the game-time view reads. Elapsed time is stored as a mutable elapsedDate, and
 * elapsedAsString formats it.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getUpdatedElapsedTime

import novi.norbevel.library.sportsbook.internal.models.GameType

interface IGameTimeTextViewModel {
    val time: String?
    var elapsedDate: Long
    val stoppageTime: String?
    val stoppageMatchColor: Int?
    val gameType: GameType?
    val timeAccelerationFactor: Float?
    val phaseCaption: String?
    val isInterrupted: Boolean?
    val isInPlay: Boolean?
    val isInPlayPaused: Boolean?
    val isLive: Boolean?
    val dateTime: Pair<Int?, String>? get() = null
    val eventInfo: String? get() = null

    val elapsedAsString
        get() = elapsedDate.getElapsedAsString()

    /**
     * Advances elapsedDate using the game type and the acceleration factor. It does nothing when
     * gameType is null.
     */
    fun updateElapsedTime() {
        gameType?.let {
            elapsedDate = it.getUpdatedElapsedTime(elapsedDate, timeAccelerationFactor)
        }
    }
}
