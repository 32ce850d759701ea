/*
 * Serializable bet-slip selection error holding a total delay; type defaults to the class name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class NotReady(
    override val type: String = "NotReady",
    @JvmField val totalDelay: TotalDelayBetSlip
) : BetSlipSelectionError()
