/*
 * Serializable BetSlipErrors subtype with a nullable limit and amount, and a type string
 * defaulting to the class name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class PlayerStakeLimitViolation(
    override val type: String = "PlayerStakeLimitViolation",
    @JvmField val limit: Double?,
    @JvmField val amount: Double?
) : BetSlipErrors()
