/*
 * Names which side, home or away, a score belongs to.
 */
package norbevel.novi.sportsbook.models

enum class ScoreTeam {
    HOME, AWAY
}
