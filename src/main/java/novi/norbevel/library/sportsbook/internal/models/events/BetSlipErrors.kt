/*
 * Sealed base for bet slip errors, written and read through BetSlipErrorSerializer; every subclass
 * must expose a string type.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipErrorSerializer

@Serializable(with = BetSlipErrorSerializer::class)
sealed class BetSlipErrors {
    abstract val type: String
}
