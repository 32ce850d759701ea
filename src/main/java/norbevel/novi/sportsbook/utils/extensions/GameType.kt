/*
 * Advances a game clock by one tick, scaled by an acceleration factor; some sports count down and
 * others count up.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.GameType

fun GameType.getUpdatedElapsedTime(elapsedDate: Long, timeAccelerationFactor: Float?): Long {
    // A null factor counts as 1, so a tick is 1000; a factor of 2.5f gives 2500.
    val incrementalTime = ((timeAccelerationFactor ?: 1f) * 1000).toLong()
    return when (this) {
        GameType.HOCKEY,
        GameType.AMERICANFOOTBALL,
        GameType.BASKETBALL -> {
            // For these sports the value shrinks, for example 600000 becomes 599000, and it stays
            // put once it reaches zero or below.
            if (elapsedDate > 0) {
                elapsedDate - incrementalTime
            } else {
                elapsedDate
            }
        }
            else ->
            elapsedDate + incrementalTime
        }
    }
