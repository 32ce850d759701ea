/*
 * Sources a bet can come from, each mapped to a numeric code.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetSourceType(val type: Int) {
	Teams(1),
	Players(2)
}
