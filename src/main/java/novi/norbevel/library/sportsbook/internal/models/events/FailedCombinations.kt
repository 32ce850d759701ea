/*
 * Bet slip error listing failed combination ids, with type defaulting to FailedCombinations.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class FailedCombinations(
    override val type: String = "FailedCombinations",
    @JvmField val combinationIds: ArrayList<String>?
): BetSlipErrors()
