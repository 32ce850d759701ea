/*
 * Challenge record where every field has a default: id, name and created are null and the three
 * flags are false, so SecondaryEventChallenge() is valid.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class SecondaryEventChallenge(
    val id: Int? = null,
    val name: String? = null,
    val isActive: Boolean = false,
    val isOpen: Boolean = false,
    val hasConsequences: Boolean = false,
    val created: String? = null
)
