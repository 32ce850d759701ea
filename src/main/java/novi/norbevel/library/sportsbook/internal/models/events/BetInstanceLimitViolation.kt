/*
 * Holds a serializable bet-slip combination error describing a breached bet-instance limit:
 * instance id, limit kind and value.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

/**
 * Because type has a default, decoded input may omit it.
 */
@Serializable
internal data class BetInstanceLimitViolation(

        override val type: String = CombinationErrors.BetInstanceLimitViolation.type,
        @JvmField val betInstanceId: String?,
        @JvmField val limitType: String?,
        @JvmField val limit: Double?
): BetSlipCombinationError()
