/*
 * Payload-free serializable selection error whose type defaults to the class name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class NotSynchronized(
    override val type: String = "NotSynchronized"
) : BetSlipSelectionError()
