/*
 * Picks the concrete bet slip model that a JSON object decodes into by reading its "$type" field.
 * As a content-based polymorphic serializer, it first receives the parsed JSON tree. It checks the
 * discriminator and returns the matching generated serializer, which then decodes that same
 * element.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipType
import novi.norbevel.library.sportsbook.internal.models.events.DelayedBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.EmptyBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.ErrorBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.ErrorHandling
import novi.norbevel.library.sportsbook.internal.models.events.InputBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.ReceiptBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.Referral

object BetSlipSerializer :
    JsonContentPolymorphicSerializer<BetSlipType>(BetSlipType::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BetSlipType> {
        // The escaped dollar sign makes the key the literal "$type". Matching is exact and
        // case-sensitive. A missing key gives null, which falls to the else branch and throws. A
        // non-object element or non-primitive value throws inside jsonObject or jsonPrimitive.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "Receipt" -> ReceiptBetSlip.serializer()
            "Delayed" -> DelayedBetSlip.serializer()
            "Referral" -> Referral.serializer()
            "ErrorHandling" -> ErrorHandling.serializer()
            "Empty" -> EmptyBetSlip.serializer()
            "Error" -> ErrorBetSlip.serializer()
            "Input" -> InputBetSlip.serializer()

            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
