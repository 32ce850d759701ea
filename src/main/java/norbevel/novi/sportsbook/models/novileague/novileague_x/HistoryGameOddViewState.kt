/*
 * Display states for an odd of a past game.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

enum class HistoryGameOddViewState {
    WON, LOST, NORMAL, LOCKED
}
