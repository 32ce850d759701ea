/*
 * Base of the bet slip HTTP error subtypes; the serializer set on the class decides which subtype
 * an error body becomes.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipHttpErrorSerializer

/**
 * An error body of a bet slip request; BetSlipHttpErrorSerializer picks the subtype from "$type".
 */
@Serializable(BetSlipHttpErrorSerializer::class)
sealed class BetSlipErrorMessage {
    abstract val type: String
}
