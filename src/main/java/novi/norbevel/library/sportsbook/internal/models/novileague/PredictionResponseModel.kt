package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for Prediction Response.
 */
class PredictionResponseModel {
    /**
     * Private setters mean code outside this class can only read these values.
     */
    var error: String? = null
        private set
    var success: Boolean = false
        private set
}
