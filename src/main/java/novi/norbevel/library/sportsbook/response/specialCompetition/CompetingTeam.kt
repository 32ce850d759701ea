/*
 * Describes one competing team; as a data class, equality compares all four nullable properties.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class CompetingTeam(
    val type: String?,
    val id: Int?,
    val caption: String?,
    val imageId: Int?
)
