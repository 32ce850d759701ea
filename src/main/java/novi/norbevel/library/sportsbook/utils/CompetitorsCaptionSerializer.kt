/*
 * Chooses which concrete CompetitorsCaptions subtype a JSON object is decoded into by reading its
 * "$type" discriminator before the content itself is decoded.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.CompetitorsCaptionEmpty
import novi.norbevel.library.sportsbook.internal.models.events.CompetitorsCaptionPlayerMatch
import novi.norbevel.library.sportsbook.internal.models.events.CompetitorsCaptionTeamMatch
import novi.norbevel.library.sportsbook.internal.models.events.CompetitorsCaptions

internal object CompetitorsCaptionSerializer : JsonContentPolymorphicSerializer<CompetitorsCaptions>(
    CompetitorsCaptions::class
) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CompetitorsCaptions> {
        // The backslash keeps "$type" a literal key instead of a string template; a missing key
        // gives null and so falls to the throwing branch.
        val type = element.jsonObject["\$type"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive: {"$type":"TeamMatch"} selects the team-match
        // serializer, while "teamMatch" aborts the whole decode.
        return when (type) {
            "EmptyCaptions" -> CompetitorsCaptionEmpty.serializer()
            "TeamMatch" -> CompetitorsCaptionTeamMatch.serializer()
            "PlayerMatch" -> CompetitorsCaptionPlayerMatch.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
