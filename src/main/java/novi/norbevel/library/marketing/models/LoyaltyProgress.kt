/*
 * Tracks credits toward a target on a journey, and only completed cannot be null.
 */
package novi.norbevel.library.marketing.models

data class LoyaltyProgress(
    @JvmField val journeyId: String?, @JvmField val credits: Double?, @JvmField val target: Int?,
    @JvmField val completed: Boolean, @JvmField val expiresAt: String?
)
