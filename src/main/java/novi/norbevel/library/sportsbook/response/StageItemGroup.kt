package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * A group stage item ("StageItem.Group") with its teams.
 */
@Serializable
data class StageItemGroup(
    override val discriminator: String? = null,
    val caption: String? = null,
    val competitionHistoryBetContextId: Int? = null,
    val teams: List<CompetitionTeam>? = null
) : StageItem()
