/*
 * Holds one past prediction question with both opponents' predicted and actual results; equality
 * and hashing use only id, unlike a usual data class.
 */
package norbevel.novi.sportsbook.models.local

data class LocalHistoryQuestionEuro(
    val id: Int?,
    val predictionFirstOpponent: String?,
    val resultPredictionFirstOpponent: String?,
    val predictionSecondOpponent: String?,
    val resultPredictionSecondOpponent: String?,
    val opponentFirstCaption: String?,
    val opponentSecondCaption: String?,
    val result: Boolean?,
    val background: Int?,
    val starBg: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalHistoryQuestionEuro

        // Other fields are ignored, so two questions with the same id, both null included, are
        // equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Only id, as in equals; Kotlin's hashCode on a null id returns 0.
        return id.hashCode()
    }
}
