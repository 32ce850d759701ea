/*
 * Gives the statistic group sysnames names; value holds the exact string a response carries, so
 * matching a group compares its sysname with value.
 */
package norbevel.novi.sportsbook.utils.delegates

/**
 * Sysnames of the statistic groups in the expanded team statistics.
 */
enum class PossibleSysnames(val value: String) {
    OptaStats("STATGROUP_OPTA_STATS"),
    General("STATGROUP_GENERAL"),
    Attack("STATGROUP_ATTACK"),
    Defence("STATGROUP_DEFENCE"),
    Shots("STATGROUP_SHOTS"),
    Fouls("STATGROUP_FOULS"),
    Cards("STATGROUP_CARDS"),
    Corners("STATGROUP_CORNERS"),
    ThrowIn("STATGROUP_THROW_INS"),
    GoalKicks("STATGROUP_GOALKICKS"),
    /**
     * A separate constant for the underscored spelling, next to GoalKicks with
     * STATGROUP_GOALKICKS, so a sysname in either spelling finds a match.
     */
    STATGROUP_GOAL_KICKS("STATGROUP_GOAL_KICKS"),
    GoalReason("STATGROUP_GOAL_REASON"),
    GoalKeeper("STATGROUP_GOALKEEPER")
}
