/*
 * Flat click payload identifying an open bet and how to route it.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

data class OpenBetClickableData(
    @JvmField val isLive: Boolean,
    @JvmField val isHorseRacing: Boolean,
    @JvmField val betContextId: Int,
    @JvmField val openBetType: OpenBetType?
)
