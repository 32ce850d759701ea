/*
 * Caption variant typed "PlayerMatch"; both nullable player captions have no defaults, so callers
 * must pass them.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class CompetitorsCaptionPlayerMatch(
    override val type: String = "PlayerMatch",
    val homePlayerCaption: String?,
    val awayPlayerCaption: String?
) : CompetitorsCaptions()
