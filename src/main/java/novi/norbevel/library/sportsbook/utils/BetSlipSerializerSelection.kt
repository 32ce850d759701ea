/*
 * Chooses between the single and bet-builder selection models by reading the "$type"
 * discriminator. Being internal, it is visible only inside this module.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.Selection

internal object BetSlipSerializerSelection :
    JsonContentPolymorphicSerializer<Selection>(Selection::class) {
    /**
     * Exactly "Selection.Single" or "Selection.BetBuilder" is accepted; anything else, or no
     * "$type" key, throws.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Selection> {
        //"\$type": "Selection.Single"
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "Selection.Single" -> BetSlipSelectionSingle.serializer()
            "Selection.BetBuilder" -> BetSlipSelectionBetBuilder.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
