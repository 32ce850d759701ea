/*
 * Record of one past game: board number, first flag, both opponents, prediction outcome, and
 * correct and chosen prediction names.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

data class HistoryNovileagueXGameModel(
        @JvmField val boardNumber: Int,
        @JvmField val isFirst: Boolean,
        @JvmField val opponentsNames: Pair<String, String>,
        @JvmField val predictionStatus: HistoryGamePredictionStatus,
        @JvmField val correctPredictionName: String,
        @JvmField val predictionName: String
)
