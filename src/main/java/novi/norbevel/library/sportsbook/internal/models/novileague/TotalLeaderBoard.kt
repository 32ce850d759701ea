/*
 * Pairs an overall leaderboard group with a period one; equality compares references.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

class TotalLeaderBoard(
    val totalLeaderBoard: TopPlayerGroups,
    val periodLeaderBoard: TopPlayerGroups
)
