package norbevel.novi.sportsbook.data_factories

/**
 * The button state with options to display the prediction.
 */
data class PredictionButtonState(
    val resultName: String,
    val background: Int,
    val textColor: Int,
    val isValid: Boolean,
)
