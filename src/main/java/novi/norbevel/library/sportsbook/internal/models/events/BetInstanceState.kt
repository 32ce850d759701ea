/*
 * Serializable snapshot of a bet instance and its market, holding the selected, previously
 * selected and current odds; every field may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetInstanceState(
    val betInstanceId: String?,
    val marketInstanceId: String?,
    val marketId: Int?,
    val offerBetCaption: String?,
    val offerCaption: String?,
    val selectedOdds: OddsSelection?,
    val previousSelectedOdds: OddsSelection?,
    val currentOdds: OddsSelection?
)
