/*
 * Groups six nullable Double totals into one serializable value, and @JvmField exposes each one as
 * a plain Java field.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Totals(
    @JvmField val cost: Double?,
    @JvmField val payout: Double?,
    @JvmField val tax: Double?,
    @JvmField val taxBonus: Double?,
    @JvmField val bonus: Double?,
    @JvmField val costDiscount: Double?,
)
