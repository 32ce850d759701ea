/*
 * One now-playing entry holding an optional title and song name.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

data class PlayingNowInfo (

	val title : String? = null,
	val song : String? = null
)
