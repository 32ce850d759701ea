package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * A league table stage item ("StageItem.League") with its teams.
 */
@Serializable
data class StageItemLeague(
    override val discriminator: String? = null,
    val competitionHistoryBetContextId: Int? = null,
    val teams: List<CompetitionTeam>? = null
) : StageItem()
