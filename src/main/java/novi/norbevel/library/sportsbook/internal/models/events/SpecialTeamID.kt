/*
 * Wraps an optional team id that defaults to null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class SpecialTeamID(@JvmField val teamId: Int? = null)
