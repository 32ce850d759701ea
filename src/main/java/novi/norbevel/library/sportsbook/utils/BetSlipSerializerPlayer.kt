/*
 * Decodes a bet slip player as either the anonymous or the authenticated model, depending on the
 * JSON "$type" value.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipPlayer
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipPlayerAnonymous
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipPlayerAuthenticated

object BetSlipSerializerPlayer :
    JsonContentPolymorphicSerializer<BetSlipPlayer>(BetSlipPlayer::class) {
    /**
     * Any other value, including a missing key or different casing such as "anonymous", ends
     * decoding with an exception. The tree is not inspected any further.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BetSlipPlayer> {
        //"\$type": "Anonymous"
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "Anonymous" -> BetSlipPlayerAnonymous.serializer()
            "Authenticated" -> BetSlipPlayerAuthenticated.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
