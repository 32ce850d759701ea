package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for a prediction challenge.
 */
data class PredictionEventChallenge(
    val id: Int? = null,
    val name: String? = null,
    val isActive: Boolean = false,
    val isOpen: Boolean = false,
    val hasConsequences: Boolean = false,
    val created: String? = null,
    val secondaryChallenge: SecondaryEventChallenge? = null,
    val isMultiple: Boolean = false
)
