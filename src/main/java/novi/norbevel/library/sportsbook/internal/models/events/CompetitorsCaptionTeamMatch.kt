package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * For now this is specific for a homeTeam vs awayTeam so we may need to add
 * a collection of competitors for other types of events.
 **/
@Serializable
data class CompetitorsCaptionTeamMatch(
    override val type: String = "TeamMatch", val homeTeamCaption: String?,
    val awayTeamCaption: String?
) : CompetitorsCaptions()
