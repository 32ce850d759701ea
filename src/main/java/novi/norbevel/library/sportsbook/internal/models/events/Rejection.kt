/*
 * Serializable holder for an optional rejection title, null when omitted.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Rejection(
    @JvmField val title: String? = null
)
