/*
 * Holds home and away ball-position values plus an optional integer icon.
 */
package norbevel.novi.sportsbook.models.live_page

data class CurrentBallPosition(val home: Int, val away: Int, val icon: Int? = null)
