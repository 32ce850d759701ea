/*
 * A serializable delay of required hours plus nullable minutes and seconds, exposed to Java as
 * plain fields.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class TotalDelayBetSlip(
    @JvmField val hours: Int,
    @JvmField val minutes: Int?,
    @JvmField val seconds: Int?
)
