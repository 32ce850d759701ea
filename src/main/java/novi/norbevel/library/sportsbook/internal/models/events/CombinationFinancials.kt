/*
 * A serializable record that pairs a combination id with its amount and financials, all nullable.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class CombinationFinancials(
    val combinationId: String?,
    val amount: Double?,
    val financials: Financials?
)
