/*
 * Maps the "$type" tag of an error message body to the concrete BetSlipErrorMessage subclass that
 * should decode it. The library passes the parsed element to selectDeserializer, and the chosen
 * serializer then reads that same object. Unlike the other error serializers, most tags here carry
 * a "Betslip." prefix and several point to classes whose names differ from the tag, so this table
 * is the only link between wire name and class.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import novi.norbevel.library.sportsbook.internal.models.events.AnonymousPlayer
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMarketNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMaxItems
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderNotCombined
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorMessage
import novi.norbevel.library.sportsbook.internal.models.events.FreeBetNotAvailable
import novi.norbevel.library.sportsbook.internal.models.events.IncompatibleHandlingOption
import novi.norbevel.library.sportsbook.internal.models.events.IncompatibleStateError
import novi.norbevel.library.sportsbook.internal.models.events.InvalidFreeBetCombination
import novi.norbevel.library.sportsbook.internal.models.events.MaxBetBuilderSelections
import novi.norbevel.library.sportsbook.internal.models.events.MaxSelectionsBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.NotFoundError

/**
 * Stateless object, so a single instance serves all decodes.
 */
internal object BetSlipHttpErrorSerializer : JsonContentPolymorphicSerializer<BetSlipErrorMessage>(
    BetSlipErrorMessage::class
) {
    /**
     * Returns a strategy without reading any field other than the tag.
     */
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<BetSlipErrorMessage> {
        // Example: "Betslip.MaxSelections" gives MaxSelectionsBetSlip and "Betslip.NotFound" gives
        // NotFoundError, so renaming a class leaves the tag unchanged. "AnonymousPlayer" is the
        // only unprefixed tag. A bare "MaxSelections" is not listed here and throws, as does a
        // missing key; a non-object element fails in jsonObject before the lookup.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "Betslip.InvalidFreeBetCombination" -> InvalidFreeBetCombination.serializer()
            "Betslip.IncompatibleHandlingOption" -> IncompatibleHandlingOption.serializer()
            "Betslip.FreeBetNotAvailable" -> FreeBetNotAvailable.serializer()
            "AnonymousPlayer" -> AnonymousPlayer.serializer()
            "Betslip.MaxSelections" -> MaxSelectionsBetSlip.serializer()
            "Betslip.BetBuilderNotCombined" -> BetBuilderNotCombined.serializer()
            "Betslip.BetBuilderMaxItems" -> BetBuilderMaxItems.serializer()
            "Betslip.NotFound" -> NotFoundError.serializer()
            "Betslip.BetBuilderMarketNotSupported" -> BetBuilderMarketNotSupported.serializer()
            "Betslip.MaxBetBuilderSelections" -> MaxBetBuilderSelections.serializer()
            "Betslip.IncompatibleState" -> IncompatibleStateError.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
