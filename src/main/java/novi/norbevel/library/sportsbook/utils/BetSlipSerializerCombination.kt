/*
 * Chooses among the single, system and accumulator combination models by reading the JSON "$type"
 * field. Values carry a "Combination." prefix, as the sample comment shows.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.Combination

object BetSlipSerializerCombination :
    JsonContentPolymorphicSerializer<Combination>(Combination::class) {
    /**
     * Only the three exact prefixed strings are accepted; for example, "Single" without the prefix
     * reaches the else branch and throws. A missing "$type" key does the same.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Combination> {
        //"\$type": "Combination.Single"
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "Combination.Single" -> BetSlipCombinationSingle.serializer()
            "Combination.System" -> BetSlipCombinationSystem.serializer()
            "Combination.Accumulator" -> BetSlipCombinationAccumulator.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
