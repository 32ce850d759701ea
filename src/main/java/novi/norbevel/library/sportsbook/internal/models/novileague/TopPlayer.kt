/*
 * Top-player record with mutable nullable fields; as a data class, its equals and hashCode results
 * change when a field is reassigned.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class TopPlayer(
    var userName: String? = null,
    var correctPredictions: Int? = null,
    var profileId: Int? = null,

)
