/*
 * Serializable in-play, live and active flags, each nullable so it can be absent.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetContextState(
    val isInPlay: Boolean?,
    val isLive: Boolean?,
    val isActive: Boolean?
)
