/*
 * Serializable data-class error whose type defaults to its class name but can be overridden when
 * constructed.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetContextInactive(
    override val type: String = "BetContextInactive"
) : BetSlipSelectionError()
