package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for Prediction Info.
 */
data class PredictionInfo(
    val predictionId: Int? = null,
    val predictionName: String? = null,
    val caption: String? = null,
    val createdDate: String? = null,
    val createdTime: String? = null,
    val result: Boolean? = false,
    val correctPredictionName: String? = null,
    val correctPredictionCaption: String? = null
)
