/*
 * Serializable BetSlipErrors subtype whose type defaults to "FundsLimitViolation", without a
 * Betslip prefix.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class FundsLimitViolation(
    override val type: String = "FundsLimitViolation"
) : BetSlipErrors()
