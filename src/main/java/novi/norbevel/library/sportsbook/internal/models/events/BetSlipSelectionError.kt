/*
 * Sealed root of the bet slip selection error variants. All decoding goes through
 * BetSlipSelectionErrorSerializer, and each subclass must provide a type string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSelectionErrorSerializer

@Serializable(BetSlipSelectionErrorSerializer::class)
sealed class BetSlipSelectionError {
    abstract val type: String
}
