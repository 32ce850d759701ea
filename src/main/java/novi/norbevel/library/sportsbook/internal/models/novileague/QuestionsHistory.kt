/*
 * History entry record: only group has a default, so every other field must be passed explicitly
 * even when null; validTo stays an unparsed String.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class QuestionsHistory(
    val group: GroupLeague? = null,
    val questionId: Int?,
    val name: String?,
    val caption: String?,
    val validTo: String?,
    val predictionInfo: PredictionInfo?,
    val challengeId: Int?,
    val opponents: List<Opponent>?,
)
