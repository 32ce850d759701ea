/*
 * Names three outcomes: the home side, the away side, or pending.
 */
package norbevel.novi.sportsbook.models

enum class SetWinner {
    HOME, AWAY, PENDING
}
