/*
 * Question record whose fields all default to null, so Question() needs no arguments; only
 * playerPredictionId is var and can change after construction.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class Question(

    val name: String? = null,
    val isValid: Boolean? = null,
    val date: DateQuestion? = null,
    var playerPredictionId: Int? = null,
    val predictions: List<Predictions>? = null,
    val caption: String? = null,
    val challengeId: Int? = null,
    val opponents: List<Opponent>? = null,
    val betContextId: Int? = null

    )
