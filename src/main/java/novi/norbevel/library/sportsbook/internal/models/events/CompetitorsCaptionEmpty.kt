/*
 * Serializable caption variant whose type defaults to "Empty" and which holds no captions.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal class CompetitorsCaptionEmpty(
    override val type: String = "Empty"
) : CompetitorsCaptions()
