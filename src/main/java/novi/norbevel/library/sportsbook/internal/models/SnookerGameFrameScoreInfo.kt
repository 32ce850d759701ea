/*
 * Holds the home and away points of one snooker frame, each nullable with default -1.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SnookerGameFrameScoreInfo(
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
)
