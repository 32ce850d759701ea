/*
 * Outcome of a prediction on a past game, including none made.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

enum class HistoryGamePredictionStatus {
    WON, LOST,
    NO_PREDICTION
}
