/*
 * Serializable data-class error, so instances with equal type strings compare equal and share hash
 * codes.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetBuilderRedundantBetInstances(
    override val type: String = "BetBuilderRedundantBetInstances"

) : BetSlipSelectionError()
