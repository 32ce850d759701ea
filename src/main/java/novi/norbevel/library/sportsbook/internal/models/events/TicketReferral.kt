/*
 * Describes a serializable ticket referral with its duration and time left as strings, plus
 * optional requested and approved amounts.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class TicketReferral(
        @JvmField val duration: String?,
        @JvmField val timeLeft: String?,
        @JvmField val requestedAmount: Double? = null,
        @JvmField val approvedAmount: Double? = null
)
