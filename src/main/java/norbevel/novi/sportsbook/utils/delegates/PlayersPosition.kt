/*
 * Maps the numeric position codes of statistics responses to names; compare a player's code with
 * value to find the position.
 */
package norbevel.novi.sportsbook.utils.delegates

/**
 * The playing positions as the statistics responses number them.
 */
enum class PlayersPosition(val value: Int) {
    Unknown(0),
    GoalKeeper(1),
    Defender(2),
    Midfielder(3),
    Attacker(4)
}
