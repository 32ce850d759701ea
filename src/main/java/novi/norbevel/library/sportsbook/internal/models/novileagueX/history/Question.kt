/*
 * Holds one history question: ids, group, name, type and validity string, with opponents and
 * predictionInfo optional and null by default.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class Question(
    val caption: Any,
    val challengeId: Int,
    val group: Group,
    val name: String,
    val opponents: List<Opponent?>? = null,
    val predictionInfo: PredictionInfo? = null,
    val questionId: Int,
    val validTo: String,
    val questionType: Int
)
