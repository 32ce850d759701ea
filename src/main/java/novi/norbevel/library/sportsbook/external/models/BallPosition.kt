/*
 * Marks which side holds the ball, or UNDEFINED when neither.
 */
package novi.norbevel.library.sportsbook.external.models

enum class BallPosition {
    UNDEFINED,
    HOME,
    AWAY
}
