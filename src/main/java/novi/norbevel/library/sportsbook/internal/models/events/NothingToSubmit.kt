/*
 * Payload-free serializable bet-slip error, not a selection error; type defaults to its class
 * name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class NothingToSubmit(
    override val type: String = "NothingToSubmit"
) : BetSlipErrors()
