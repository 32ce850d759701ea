/*
 * Base of the combination error subtypes; each exposes its type string, and decoding always goes
 * through BetSlipCominationErrorSerializer.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipCominationErrorSerializer

/**
 * An error of one combination; BetSlipCominationErrorSerializer picks the subtype from "$type".
 */
@Serializable(BetSlipCominationErrorSerializer::class)
sealed class BetSlipCombinationError {
    abstract val type: String
}
