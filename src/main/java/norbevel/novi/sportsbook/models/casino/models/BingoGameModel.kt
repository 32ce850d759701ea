/*
 * Holds one bingo room's display data and a countdown kept in `interval` as whole seconds.
 * getStartTimeSecondsOfGame seeds the countdown from the next game start and the room length.
 * updateLocalInterval steps it down by one per call, and displayCurrentInterval renders it as
 * mm:ss. reEnableInterval resets it to the full room length.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.view.View
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.abs
import kotlin.math.absoluteValue
import novi.norbevel.library.sportsbook.SportsUtils

data class BingoGameModel(
    override val sysname: String?,
    override val caption: String?,
    override val imageUrl: String?,
    val widthHeight: Pair<Int, Int>?,
    override  val isInFavourites: Boolean = false,
    override val isDemoEnabled: Boolean? = false,
    val players: String?,
    val bingoRoomInterval: Double?,
    val nextGameStart: Long?,
    val prize: String?,
    val cardCost: String?,
    val bingoType: Int?,
    val jackPotAmount: String?,
    val bingoTypeImage: String?,
    var interval: Int = 0

) : CasinoGameModel() {
    /**
     * The jackpot shows only when an amount exists and the room is not in favourites.
     */
    val jackPotVisibility: Int =
        if (jackPotAmount == null || isInFavourites)  View.GONE else View.VISIBLE
    val favouriteIconVisibility: Int = if (!isInFavourites) View.GONE else View.VISIBLE
    val bingoImage: String? = SportsUtils.getImageUrl(bingoTypeImage ?: "")
    /**
     * Room length times 60, the same seconds unit that `interval` uses.
     */
    private var localInterval: Double = (bingoRoomInterval ?: 0.0) * 60

    /**
     * Whole seconds from now until gameStarts: positive in the future, negative in the past. A
     * null start counts as epoch 0.
     */
    private fun calcDifferenceInSeconds(gameStarts: Long?): Long {
        val gameStartTimeFixed=  LocalDateTime.ofInstant(
            Instant.ofEpochMilli(gameStarts ?: 0),
            ZoneId.systemDefault()
        )
        val duration =
            Duration.between(LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault()),
                gameStartTimeFixed
            )
        return duration.seconds
    }

    /**
     * Subtracts the absolute seconds between now and closedTimeStamp from the current interval.
     */
    private fun calcRemainingTimeAfterRecycle(closedTimeStamp: Long): Long {
        val cutTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault())
        val closedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(closedTimeStamp), ZoneId.systemDefault())
        val duration =
            Duration.between(cutTime, closedTime)
        val seconds = duration.seconds.absoluteValue
        return interval - seconds
    }

    /**
     * With a 5.0 room (300 s) and a start 120 s ago, 120 < 300, so interval becomes 180.
     */
    fun getStartTimeSecondsOfGame(closedTimeStamp: Long) {
        localInterval = (bingoRoomInterval ?:0.0) * 60
        val timeDifInSeconds = calcDifferenceInSeconds(nextGameStart)
        if (timeDifInSeconds > 0) {
            updateInterval(timeDifInSeconds.toInt())
            return
        }
        val bingoDurationsinSeconds = (bingoRoomInterval ?:0.0) * 60
        val displayedTimeInTiers = localInterval
        val time = abs(timeDifInSeconds).toInt().toDouble()
        if(time < bingoDurationsinSeconds){
            localInterval -= time
        } else {
            // If the interval was 100 and the close was 250 s ago, the remainder is -150. Then 150
            // % 300 = 150, giving 300 - 150 = 150.
            if(closedTimeStamp != 0L){
                val remainingTime = calcRemainingTimeAfterRecycle(closedTimeStamp)
                if(remainingTime < 0L){
                    val absRemTime = abs(remainingTime.toInt()) % displayedTimeInTiers
                    val finalRemTime = localInterval -absRemTime
                    updateInterval(finalRemTime.toInt())
                } else {
                    updateInterval(remainingTime.toInt())
                }
            }
            // When closedTimeStamp is 0, the previous interval is kept.
            localInterval = interval.toDouble()
        }

        updateInterval(localInterval.toInt())
    }

    private fun updateInterval(newValue: Int) {
        this.interval = newValue
    }
    fun updateLocalInterval(): Int {
        this.interval = interval.dec()
        return interval
    }

    /**
     * 185 shows as "03:05". Zero shows as an empty string.
     */
    fun displayCurrentInterval(): String {
        if (interval == 0) return ""
        val minutes = interval / 60
        val seconds = interval % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun reEnableInterval(){
        updateInterval((bingoRoomInterval?:0.0).times(60).toInt())
    }
}
