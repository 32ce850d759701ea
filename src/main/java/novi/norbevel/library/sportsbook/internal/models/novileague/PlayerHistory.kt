package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for Prediction history.
 */
data class PlayerHistory(
    var questionId: Int? = null,
    var name: String? = null,
    var caption: String? = null,
    var validTo: String? = null,
    val predictionInfo: PredictionInfo? = null
) {
    /**
     * Equality depends on questionId alone, so two entries with the same question match even if
     * other fields differ, and two null ids also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerHistory

        if (questionId != other.questionId) return false

        return true
    }

    // Only questionId takes part in equals, so only it may take part in the hash.
    override fun hashCode(): Int {
        return questionId ?: 0
    }
}
