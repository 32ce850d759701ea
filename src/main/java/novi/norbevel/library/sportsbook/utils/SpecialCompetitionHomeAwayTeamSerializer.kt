/*
 * Picks which concrete HomeAwayTeam subtype to decode by reading the string field "discriminator"
 * from the JSON object. kotlinx.serialization passes the raw element to selectDeserializer first,
 * then decodes the whole object with the serializer it returns.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.response.CompetitionTeamActual
import novi.norbevel.library.sportsbook.response.CompetitionTeamPlaceHolder
import novi.norbevel.library.sportsbook.response.CompetitionTeamProbable
import novi.norbevel.library.sportsbook.response.HomeAwayTeam

internal object SpecialCompetitionHomeAwayTeamSerializer : JsonContentPolymorphicSerializer<HomeAwayTeam>(HomeAwayTeam::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<HomeAwayTeam> {
        // jsonObject throws if the element is not an object, and jsonPrimitive throws if the value
        // is an array or object. A missing key, JSON null or any unlisted string reaches else and
        // aborts the whole decode. Matching is exact and case-sensitive.
        return when (element.jsonObject["discriminator"]?.jsonPrimitive?.content) {
            "MatchTeam.Actual" -> CompetitionTeamActual.serializer()
            "MatchTeam.Probable" -> CompetitionTeamProbable.serializer()
            "MatchTeam.PlaceHolder" -> CompetitionTeamPlaceHolder.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
