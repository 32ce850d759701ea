/*
 * Describes one prediction by id, names, captions and its creation date and time as strings.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class PredictionInfo(
    val caption: String,
    val correctPredictionCaption: Any,
    val correctPredictionName: String,
    val createdDate: String,
    val createdTime: String,
    val predictionId: Int,
    val predictionName: String,
    val result: Boolean?
)
