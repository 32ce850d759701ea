/*
 * Identifies a team by id, caption and image id, each defaulting to null.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class ParticipatingTeam(
    val id: Int? = null,
    val caption: String? = null,
    val imageId: Int? = null
)
