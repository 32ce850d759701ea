/*
 * A serializable bet-slip error whose type defaults to "TimeLimitViolation".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class TimeLimitViolation(
    override val type: String = "TimeLimitViolation"
): BetSlipErrors()
