/*
 * Holds per-combination financials and optional totals for saved amounts. combinationFinancials
 * has no default, so decoding fails if it is missing.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetSlipSaveAmountsResponse(
    val combinationFinancials: ArrayList<CombinationFinancials>,
    val totals: Totals?
)
