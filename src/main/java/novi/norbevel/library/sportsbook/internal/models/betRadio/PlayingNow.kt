/*
 * Wraps the now-playing entries; unlike its neighbours, data has no default.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

data class PlayingNow (
	val data : List<PlayingNowInfo>
)
