/*
 * Picks which concrete combination error class should decode an incoming JSON object by reading
 * its "$type" string first. kotlinx.serialization hands selectDeserializer the raw element, then
 * decodes that same element with the returned serializer, so the tag and the payload come from one
 * object. Ten tags are listed, each naming the class of the same name; anything else stops
 * decoding with an exception.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import novi.norbevel.library.sportsbook.internal.models.events.AboveMaxPayout
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinAmount
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinCost
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinPrice
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.FailedSelections
import novi.norbevel.library.sportsbook.internal.models.events.InactiveSelections
import novi.norbevel.library.sportsbook.internal.models.events.InvalidAmount
import novi.norbevel.library.sportsbook.internal.models.events.NotCombinedSelections
import novi.norbevel.library.sportsbook.internal.models.events.RestrictedSingle

/**
 * As an object, one stateless instance serves every decode of BetSlipCombinationError.
 */
internal object BetSlipCominationErrorSerializer : JsonContentPolymorphicSerializer<BetSlipCombinationError>(
BetSlipCombinationError::class
) {
    /**
     * Called once per element before any field is read; its only job is to return a strategy or
     * throw.
     */
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<BetSlipCombinationError> {
        // The dollar sign is escaped so Kotlin reads the literal key "$type" and not a string
        // template. A missing key gives null and falls to else; a non-object element throws from
        // jsonObject, and an object or array stored under the key throws from jsonPrimitive.
        // Matching is exact and case-sensitive, so "restrictedSingle" also throws.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "RestrictedSingle" -> RestrictedSingle.serializer()
            "NotCombinedSelections" -> NotCombinedSelections.serializer()
            "InvalidAmount" -> InvalidAmount.serializer()
            "BelowMinPrice" -> BelowMinPrice.serializer()
            "BetInstanceLimitViolation" -> BetInstanceLimitViolation.serializer()
            "BelowMinCost" -> BelowMinCost.serializer()
            "BelowMinAmount" -> BelowMinAmount.serializer()
            "FailedSelections" -> FailedSelections.serializer()
            "AboveMaxPayout" -> AboveMaxPayout.serializer()
            "InactiveSelections" -> InactiveSelections.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
