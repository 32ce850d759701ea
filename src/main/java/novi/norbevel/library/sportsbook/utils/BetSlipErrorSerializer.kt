/*
 * Chooses the concrete bet-slip error class for a JSON object from its "$type" string, so one
 * BetSlipErrors-typed field can hold any of thirteen error shapes. The library calls
 * selectDeserializer with the parsed element, and the serializer it returns then decodes the whole
 * element, tag included. Each tag names the class of the same name, and an unlisted tag aborts
 * decoding instead of producing a value.
 */
package novi.norbevel.library.sportsbook.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import novi.norbevel.library.sportsbook.internal.models.events.AllSinglesOrAMultiple
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrors
import novi.norbevel.library.sportsbook.internal.models.events.EmptySelections
import novi.norbevel.library.sportsbook.internal.models.events.FailedCombinations
import novi.norbevel.library.sportsbook.internal.models.events.FundsLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.MaxSelections
import novi.norbevel.library.sportsbook.internal.models.events.MustLogin
import novi.norbevel.library.sportsbook.internal.models.events.NotEnoughFunds
import novi.norbevel.library.sportsbook.internal.models.events.NothingToSubmit
import novi.norbevel.library.sportsbook.internal.models.events.PlayerDepositLimitUndefined
import novi.norbevel.library.sportsbook.internal.models.events.PlayerStakeLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.PlayerSuspended
import novi.norbevel.library.sportsbook.internal.models.events.TimeLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.Unknown

/**
 * Singleton with no state, so it can be shared across every decode.
 */
internal object BetSlipErrorSerializer : JsonContentPolymorphicSerializer<BetSlipErrors>(
    BetSlipErrors::class
) {
    /**
     * Only inspects the element; it reads no fields beyond the tag and builds no object itself.
     */
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<BetSlipErrors> {
        // The escaped dollar makes the key the literal "$type". Tags must match exactly:
        // "MustLogin" selects MustLogin, while "mustLogin" or a missing key throws. The "Unknown"
        // entry handles only an explicit "Unknown" tag; unlisted tags never fall back to it but
        // reach else and throw a plain Exception. A non-object element or a non-primitive tag
        // value throws earlier, from jsonObject or jsonPrimitive.
        return when (element.jsonObject["\$type"]?.jsonPrimitive?.content) {
            "MaxSelections" -> MaxSelections.serializer()
            "NotEnoughFunds" -> NotEnoughFunds.serializer()
            "PlayerDepositLimitUndefined" -> PlayerDepositLimitUndefined.serializer()
            "MustLogin" -> MustLogin.serializer()
            "EmptySelections" -> EmptySelections.serializer()
            "NothingToSubmit" -> NothingToSubmit.serializer()
            "AllSinglesOrAMultiple" -> AllSinglesOrAMultiple.serializer()
            "PlayerSuspended" -> PlayerSuspended.serializer()
            "TimeLimitViolation" -> TimeLimitViolation.serializer()
            "FundsLimitViolation" -> FundsLimitViolation.serializer()
            "Unknown" -> Unknown.serializer()
            "FailedCombinations" -> FailedCombinations.serializer()
            "PlayerStakeLimitViolation" -> PlayerStakeLimitViolation.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
