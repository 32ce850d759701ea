/*
 * Four event outcomes: win, draw, loss, or an unknown result.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

enum class EventResult {
    WIN, DRAW, LOSS, UNKNOWN
}
