/*
 * Serializable bet slip error carrying a nullable maximum bet builder selection count, marked by a
 * fixed default type string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class MaxBetBuilderSelections(
    override val type: String = "Betslip.MaxBetBuilderSelections",
    @JvmField val maxBetBuilderSelections: Int?
): BetSlipErrorMessage()
