/*
 * Serializable BetSlipSelectionError whose type defaults to "OfferSuspended"; betInstanceId may be
 * null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class OfferSuspended(
    override val type: String = "OfferSuspended",
    val betInstanceId: String?
): BetSlipSelectionError()
