/*
 * Decodes bonus steps as either the selections-count-based or the price-based model, using the
 * JSON "$type" field to pick one. It is internal to the module.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.BonusSteps
import novi.norbevel.library.sportsbook.internal.models.events.BonusStepsPriceBased
import novi.norbevel.library.sportsbook.internal.models.events.BonusStepsSelectionsCountBased

internal object BonusStepsSerializer :
    JsonContentPolymorphicSerializer<BonusSteps>(BonusSteps::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BonusSteps> {
        // The discriminator values carry no prefix, unlike the combination and selection types. An
        // unknown or missing value throws, and the message names bonus steps so the failure can be
        // told apart from the other serializers.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "SelectionsCountBased" -> BonusStepsSelectionsCountBased.serializer()
            "PriceBased" -> BonusStepsPriceBased.serializer()

            else -> throw Exception("ERROR: No Serializer found. Bonus Steps Serialization failed.")

        }
    }
}
