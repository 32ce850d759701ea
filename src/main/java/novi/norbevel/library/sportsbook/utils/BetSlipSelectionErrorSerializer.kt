/*
 * Decides which per-selection bet-slip error class decodes a JSON object, using its "$type"
 * string. The returned serializer then decodes that same element, tag field included, into the
 * matching subclass. Nine tags are accepted, each naming the class of the same name; any other
 * value, or no tag, ends decoding with an exception.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderItemsCount
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMarketsNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderPriceNotAvailable
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderRedundantBetInstances
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionError
import novi.norbevel.library.sportsbook.internal.models.events.NotReady
import novi.norbevel.library.sportsbook.internal.models.events.OfferSuspended
import novi.norbevel.library.sportsbook.internal.models.events.OfferWithdrawn
import novi.norbevel.library.sportsbook.internal.models.events.PriceChanged

/**
 * Stateless singleton shared by every decode of BetSlipSelectionError.
 */
internal object BetSlipSelectionErrorSerializer : JsonContentPolymorphicSerializer<BetSlipSelectionError>(
    BetSlipSelectionError::class
) {
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<BetSlipSelectionError> {
        // The escaped dollar makes this the literal key "$type". Matching is exact:
        // "BetBuilderMarketsNotSupported" here is plural and unprefixed, unlike
        // "Betslip.BetBuilderMarketNotSupported" in BetSlipHttpErrorSerializer, so each resolves
        // only in its own serializer and throws in the other. A non-object element or a
        // non-primitive tag value throws earlier.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "BetBuilderItemsCount" -> BetBuilderItemsCount.serializer()
            "BetBuilderPriceNotAvailable" -> BetBuilderPriceNotAvailable.serializer()
            "PriceChanged" -> PriceChanged.serializer()
            "OfferWithdrawn" -> OfferWithdrawn.serializer()
            "BetBuilderNotSupported" -> BetBuilderNotSupported.serializer()
            "BetBuilderRedundantBetInstances" -> BetBuilderRedundantBetInstances.serializer()
            "NotReady" -> NotReady.serializer()
            "BetBuilderMarketsNotSupported" -> BetBuilderMarketsNotSupported.serializer()
            "OfferSuspended" -> OfferSuspended.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
