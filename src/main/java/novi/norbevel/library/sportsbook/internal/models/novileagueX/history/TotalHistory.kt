/*
 * Sums up prediction results for one Date: correct and total counts, two correctness flags, and
 * lists of primary and secondary questions.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class TotalHistory(
    val correctPredictions: Int,
    val date: Date,
    val hasCorrectMatchScore: Boolean,
    val hasCorrectFirstScorer: Boolean,
    val questions: List<Question>,
    val secondaryQuestions: List<Question>,
    val totalQuestions: Int
)
