/*
 * Sealed base for competitor caption variants, each exposing a type string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.CompetitorsCaptionSerializer

@Serializable(with = CompetitorsCaptionSerializer::class)
sealed class CompetitorsCaptions {
    /**
     * The team match subclass defaults this to TeamMatch.
     */
    abstract val type: String
}
